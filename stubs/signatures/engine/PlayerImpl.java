package engine;

/** HAND-WRITTEN stub of androidx.media3.exoplayer.ExoPlayer (see stubs/mapping.txt): the
 *  service's player is read as a PlayerEngine, a media.Player and a G1.x_2, which one generated
 *  stub cannot express. Compile-time only. */
@SuppressWarnings("all")
public class PlayerImpl extends PlayerEngine implements media.Player, G1.x_2 {
    public PlayerListeners listeners;
    public PlayerImpl(Object builder) { }
    public Timeline getCurrentTimeline() { throw null; }
}
