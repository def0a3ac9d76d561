#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aar-files, puts their classes on the class path
# (target/classes, androidx.test into target/test-classes), links all resources with aapt2
# against Debian's framework-res.apk and writes Robolectric's test_config.properties.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes $T/res-flat $T/generated-sources/r $T/generated-test-config/com/android/tools
extract() { # zip dest
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$(realpath "$OLDPWD/$1")"); fi
}
packages=(documents.mylibrary com.sydenor.pdfviewer com.brinefen.docsReaderModule)
overlays=()
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -d "$dir" ]; then extract "$aar" "$dir"; fi
  dest=$T/classes
  case "$name" in androidx.test*) dest=$T/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && extract "$jar" "$dest"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f $T/res-flat/$name.zip ] || aapt2 compile --dir "$dir/res" -o $T/res-flat/$name.zip
    overlays+=(-R $T/res-flat/$name.zip)
  fi
done
rm -f $T/classes/META-INF/*.kotlin_module.tmp
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx documents.reader.documentmanager.free | paste -sd:)
aapt2 link -o $T/resources.apk -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  --java $T/generated-sources/r --extra-packages "$extra" "${assets[@]}" \
  --auto-add-overlay --no-version-vectors "${overlays[@]}" -R $T/res-flat/app.zip
cat > $T/generated-test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T/resources.apk)
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=documents.reader.documentmanager.free
PROPS
