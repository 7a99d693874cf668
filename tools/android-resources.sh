#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks each AAR that Maven copied to target/aars, puts
# its classes into target/classes, and runs Debian's aapt over the app's resources and the AARs'
# resources. aapt writes R.java for the app and each library package, and the packaged resources
# that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/aar" "$t/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$t"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir=$t/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt 1 knows neither <id name=".."/> nor android:lStar (API 31) of today's AARs, and
    # refuses a format on an android: attribute that a styleable names again.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/android:lStar/d' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      # aapt 1 wants an id declared before a layout names it; "@+id/" declares it there.
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# packages whose R the code names although their libraries are replaced
packages+=(com.applovin.mediation.adapters.adcolony com.applovin.mediation.adapters.facebook
  com.applovin.mediation.adapters.google androidx.navigation.ui com.zego org.libpag)
extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${extra[@]}" \
  -I "$framework" -F "$t/resources.ap_"

# The android:lStar lines dropped above leave androidx.core's colour state list inflater without
# the index it reads (NoSuchFieldError); that attribute can never be set here, so its index is
# the app's own lStar, which answers "not set" the same way.
for r in $(grep -rlE 'ColorStateListItem_lStar ?=' "$t/generated-sources/r" || true); do
  sed -i -E 's#^( *)public static( final)? int ColorStateListItem_lStar ?= ?([0-9]+);#&\n\1public static\2 int ColorStateListItem_android_lStar = \3;#' "$r"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.quarovex.live
PROPS
