// Stand-in for the player library's MatroskaExtractor.Track: one track entry's values.
package mkv;

import extractor.CryptoData;

public class Track {
    public String codecId;
    public int number;
    public int type;
    public int defaultSampleDurationNs;
    public int maxBlockAdditionId;
    public int blockAddIdType;
    public boolean hasContentEncryption;
    public byte[] sampleStrippedBytes;
    public CryptoData cryptoData;
    public byte[] codecPrivate;
    public byte[] dolbyVisionConfigBytes;
    public int width;
    public int height;
    public int bitsPerChannel;
    public int displayWidth;
    public int displayHeight;
    public int displayUnit;
    public int projectionType;
    public float projectionPoseYaw;
    public float projectionPosePitch;
    public float projectionPoseRoll;
    public byte[] projectionData;
    public int stereoMode;
    public boolean hasColorInfo;
    public int colorSpace;
    public int colorTransfer;
    public int colorRange;
    public int maxContentLuminance;
    public int maxFrameAverageLuminance;
    public float primaryRChromaticityX;
    public float primaryRChromaticityY;
    public float primaryGChromaticityX;
    public float primaryGChromaticityY;
    public float primaryBChromaticityX;
    public float primaryBChromaticityY;
    public float whitePointChromaticityX;
    public float whitePointChromaticityY;
    public float maxMasteringLuminance;
    public float minMasteringLuminance;
    /**
     * Starts at 0 here, while the library's Track starts channelCount at 1 and sampleRate at 8000.
     */
    public int channelCount;
    public int audioBitDepth;
    public int sampleRate;
    public long codecDelayNs;
    public long seekPreRollNs;
    public boolean flagForced;
    /**
     * Starts false here, while the library's Track starts flagDefault true and language as "eng".
     */
    public boolean flagDefault;
    public String language;
    public MkvExtractor.Output output;
}
