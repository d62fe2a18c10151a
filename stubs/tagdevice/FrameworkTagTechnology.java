// Part of the NFC tag device stand-in (see TagDevice.kt), for Robolectric runs only; not app code.
// Robolectric's built-in ShadowBasicTagTechnology replaces connect()/close()/isConnected() with a flag, so
// the tag service is never told and every later Ndef/NfcA/MifareUltralight call fails its checkConnected()
// ("Call connect() first!"). This shadow takes its place and shadows nothing: the framework's own
// BasicTagTechnology code runs and reaches the Tag's INfcTag (TagService). Registered for every test in
// src/test/resources/robolectric.properties (shadows=tagdevice.FrameworkTagTechnology).
package tagdevice;

import org.robolectric.annotation.Implements;

@Implements(className = "android.nfc.tech.BasicTagTechnology")
public class FrameworkTagTechnology {}
