#!/usr/bin/env bash
# Maven puts no .aar on a classpath: unpack each AAR's classes into target/classes (test-scope AARs
# into target/test-classes), then run Debian's aapt once over the app's res and every AAR's res to
# make the R classes and the resource package that Robolectric loads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
work="$target/aar-unpacked"
resdirs="$target/aar-res"
rm -rf "$work" "$resdirs" "$target/generated-sources/aapt"
mkdir -p "$work" "$resdirs" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"

packages=()
for scope in main test; do
  classes="$target/classes"; [ "$scope" = test ] && classes="$target/test-classes"
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$work/$name"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res="$resdirs/$name/res"
      mkdir -p "$res"
      cp -r "$dir/res/." "$res/"
      # aapt v1 rewrites (meaning unchanged): typed id items, no format on android: attrs in
      # declare-styleable, forward @id references, navigation graphs as xml.
      find "$res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      find "$res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' -e 's#@navigation/#@xml/#g' {} +
      if [ -d "$res/navigation" ]; then mkdir -p "$res/xml"; mv "$res/navigation"/* "$res/xml/"; rmdir "$res/navigation"; fi
      pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      packages+=("$pkg")
    fi
  done
done

extra=$(IFS=:; echo "com.zenvedor.truewine:${packages[*]}")
args=(-S "$base/src/main/res")
for d in "$resdirs"/*/res; do args+=(-S "$d"); done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/aapt" --custom-package com.truewine.app \
  --extra-packages "$extra" -F "$target/resources.ap_"

# Robolectric's binary-resources mode reads this from the test classpath.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.truewine.app
PROPS
