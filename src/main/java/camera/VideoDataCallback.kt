package camera

/**
 * Receives the frames of a TF-card recording played back from a camera: type 1 is a frame (frameNo
 * 6 is an audio block), pos and posLength are the played and the cached fractions of the file.
 */
interface VideoDataCallback {
    fun onVideoData(
        data: ByteArray?,
        type: Int,
        flag: Int,
        width: Int,
        height: Int,
        timestamp: Int,
        frameNo: Int,
        pos: Float,
        posLength: Float
    )
}
