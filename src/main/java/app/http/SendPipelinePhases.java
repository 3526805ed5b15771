/*
 * Builds the fixed list of send phases and hands it to the superclass. The five phase objects are
 * static and shared by every instance, and d() reports a final flag.
 */
package app.http;

public final class SendPipelinePhases extends io.ktor.util.pipeline.d {
    public static final Companion Companion = new Companion(0);
    public static final io.ktor.util.pipeline.g before = new io.ktor.util.pipeline.g("Before", 0);
  public static final io.ktor.util.pipeline.g state = new io.ktor.util.pipeline.g("State", 0);
  public static final io.ktor.util.pipeline.g transform = new io.ktor.util.pipeline.g("Transform", 0);
  public static final io.ktor.util.pipeline.g render = new io.ktor.util.pipeline.g("Render", 0);
  public static final io.ktor.util.pipeline.g send = new io.ktor.util.pipeline.g("Send", 0);

  /**
   * Assigned only in the int constructor, which the no-argument one delegates to, so it is always
   * true and d() always returns true.
   */
  public final boolean enabled;

  public SendPipelinePhases() {
      this(0);
  }

  @Override
  public final boolean d() {
    return this.enabled;
  }

  /**
   * The argument is ignored. Phases go to the superclass in the order Before, State, Transform,
   * Render, Send.
   */
  public SendPipelinePhases(int unused) {
      super(new io.ktor.util.pipeline.g[]{before, state, transform, render, send});
      this.enabled = true;
  }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
