package app.httpclient;

// Context view that exposes the "http.request-config" attribute
public final class RequestConfigContext extends e6.g_2 {
  public RequestConfigContext(final e6.f context) {
    super(context);
  }

  /**
   * Reuses the context when it is already this type, avoiding a second wrapper layer.
   */
  public static RequestConfigContext wrap(final e6.f context) {
    return context instanceof RequestConfigContext ? (RequestConfigContext) context : new RequestConfigContext(context);
  }

  public final G5.b_2 getRequestConfig() {
    // The key must match the one used when the config attribute is stored.
    final G5.b_2 config = (G5.b_2) a("http.request-config", G5.b_2.class);
    // Falls back to the shared config when none is set
    return config == null ? G5.b_2.r : config;
  }

  public RequestConfigContext() {}
}
