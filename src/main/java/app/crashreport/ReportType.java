/*
 * Lists report kinds; toString returns each constant's name as a fixed string, and its default
 * branch also covers Unknown, so renaming a constant would not change its text.
 */
package app.crashreport;

public enum ReportType {
  Unknown, Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck;

  @Override
  public final String toString() {
    switch (this) {
      case Analysis:
        return "Analysis";
      case AnrReport:
        return "AnrReport";
      case CrashReport:
        return "CrashReport";
      case CrashShield:
        return "CrashShield";
      case ThreadCheck:
        return "ThreadCheck";
      default:
        return "Unknown";
    }
  }
}
