package subtitle;

/** Signature stub (mapped to androidx.media3.extractor.text.CuesWithTiming by stubs/mapping.txt).
 *  Hand-written: the files construct it, and its constructor maps to the real one unchanged. */
public class CuesWithTiming extends androidx.media3.extractor.text.CuesWithTiming {
    public CuesWithTiming(java.util.List cues, long startTimeUs, long durationUs) { super(cues, startTimeUs, durationUs); }
}
