#!/usr/bin/env bash
# Compiles the app's res/ with the res/ of every library AAR through Debian's aapt (aapt 1) against
# Debian's framework-res.apk: writes R.java for the app's package and for every library package (and the
# other packages the code imports an R from), and the resource apk Robolectric loads.
# Usage: aapt.sh AAR_DIR TARGET_DIR PROJECT_DIR
set -euo pipefail
aars=$1; target=$2; project=$3
work=$target/aar-res
rdir=$target/generated-sources/r
rm -rf "$work" "$rdir"; mkdir -p "$work" "$rdir" "$target/test-classes"
# Packages besides the app's own that the code imports an R from.
pkgs="co.solvaza.library:co.solvaza.library.base:app:app.resources:resources"
sargs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in
    androidx.test.*)  # test-only AARs brought by Robolectric: their classes go on the test class path
      tmp=$(mktemp -d); unzip -q -o "$aar" classes.jar -d "$tmp" 2>/dev/null || true
      [ -f "$tmp/classes.jar" ] && { unzip -q -o "$tmp/classes.jar" -x 'META-INF/*' -d "$target/test-classes" || [ $? -eq 11 ]; }
      rm -rf "$tmp"; continue;;
  esac
  d=$work/$name; mkdir -p "$d"
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ] || continue
  # aapt 1 fixes: aapt2-only syntax and attributes newer than framework-res (API 29)
  find "$d/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e '/<attr name="android:lStar"\/>/d' \
      -e 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:\([^"]*\)"/>|<attr name="android:\1"/>|g' \
      -e 's|<attr name="android:\([^"]*\)" format="[^"]*"/>|<attr name="android:\1"/>|g' {} +
  find "$d/res" -name '*.xml' ! -path '*values*' -exec sed -i \
      -e 's|"@id/|"@+id/|g' -e 's|android:fitSystemWindows="[^"]*"||g' {} +
  sargs+=(-S "$d/res")
done
pkgs=$(echo "$pkgs" | tr ':' '\n' | grep -vx 'com.solrilin.nfctools' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -M "$project/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$project/src/main/res" "${sargs[@]}" \
  --extra-packages "$pkgs" \
  -J "$rdir" -F "$target/app-res.apk"
# core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar, whose attr
# line was dropped above: alias it to app:lStar's index.
for r in $(grep -rl 'int ColorStateListItem_lStar = ' "$rdir"); do
  perl -pi -e 's/^(\s*public static final int ColorStateListItem_)lStar = (\d+);/$&\n$1android_lStar = $2;/' "$r"
done
