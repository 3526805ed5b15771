/*
 * Builds the fixed list of receive phases and hands it to the superclass. The five phase objects
 * are static, so every instance shares the same objects. The override of d() reports the final
 * enabled flag.
 */
package app.http;

public final class ReceivePipelinePhases extends io.ktor.util.pipeline.d {
    /**
     * Holder with no members; its int constructor ignores its argument and delegates to the
     * private one.
     */
    public static final Companion Companion = new Companion(0);
    public static final io.ktor.util.pipeline.g before = new io.ktor.util.pipeline.g("Before", 0);
  public static final io.ktor.util.pipeline.g state = new io.ktor.util.pipeline.g("State", 0);
  public static final io.ktor.util.pipeline.g monitoring = new io.ktor.util.pipeline.g("Monitoring", 0);
  public static final io.ktor.util.pipeline.g engine = new io.ktor.util.pipeline.g("Engine", 0);
  public static final io.ktor.util.pipeline.g receive = new io.ktor.util.pipeline.g("Receive", 0);

  /**
   * Assigned only in the int constructor, which the no-argument one delegates to, so it is always
   * true and d() always returns true.
   */
  public final boolean enabled;

  public ReceivePipelinePhases() {
      this(0);
  }

  @Override
  public final boolean d() {
    return this.enabled;
  }

  /**
   * The argument is ignored. Phases go to the superclass in the order Before, State, Monitoring,
   * Engine, Receive.
   */
  public ReceivePipelinePhases(int unused) {
      super(new io.ktor.util.pipeline.g[]{before, state, monitoring, engine, receive});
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
