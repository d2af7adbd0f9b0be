// Stand-in for the ad-mediation SDK's video playing options: the stand-in plays no video.
package com.bytedance.msdk.api;

public class TTVideoOption {
}
