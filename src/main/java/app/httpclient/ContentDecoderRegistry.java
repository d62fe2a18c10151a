/*
 * Keeps a decoder registry keyed by content-coding name, plus a matching flag. The no-argument and
 * boolean constructors pass null down to the full constructor, which then builds the default
 * registry. The one-argument constructor always sets the flag to true.
 */
package app.httpclient;

import D5.o_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ContentDecoderRegistry implements o_2 {

  private final N5.a_2 decoderRegistry;
  private final boolean lenientMimeMatching;

  public ContentDecoderRegistry(final N5.a_2 decoderRegistry) {
    this(decoderRegistry, true);
  }

  public ContentDecoderRegistry() {
    this(null);
  }

  public ContentDecoderRegistry(final N5.a_2 decoderRegistry, final boolean lenientMimeMatching) {
    // Without a given registry, a default one for gzip and deflate is built
    N5.a_2 registry = decoderRegistry;
    if (registry == null) {
      Map<String, Object> entries = new HashMap<>();
      H5.b_2 gzip = H5.b_2.a;
      g6.a_2.b("gzip", "ID");
      g6.a_2.e(gzip, "Item");
      // Keys are lower-cased with Locale.ROOT, so a default locale with special casing rules
      // cannot change them; "gzip" stays "gzip".
      entries.put("gzip".toLowerCase(Locale.ROOT), gzip);
      g6.a_2.b("x-gzip", "ID");
      // "x-gzip" maps to the same gzip decoder object as "gzip", so both names decode alike.
      entries.put("x-gzip".toLowerCase(Locale.ROOT), gzip);
      H5.a_2 deflate = H5.a_2.a;
      g6.a_2.b("deflate", "ID");
      g6.a_2.e(deflate, "Item");
      entries.put("deflate".toLowerCase(Locale.ROOT), deflate);
      // The filled map is handed to N5.b_2, so entries exist only for these three names.
      registry = new N5.b_2(entries);
    }
    this.decoderRegistry = registry;
    this.lenientMimeMatching = lenientMimeMatching;
  }

  public ContentDecoderRegistry(final boolean lenientMimeMatching) {
    this(null, lenientMimeMatching);
  }
}
