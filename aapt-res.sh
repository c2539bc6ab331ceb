#!/bin/bash
# Runs in generate-sources: AAR classes -> target/classes; aapt -> R.java, resources.ap_, test_config.properties
set -euo pipefail
cd "$(dirname "$0")"
T=target; A=$T/aars
mkdir -p $T/classes/com/android/tools $T/generated-sources/r $T/res
S=(); P=()
for aar in $A/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" classes.jar 'libs/*.jar' 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
  case "$d" in */support-compat-*) rm -rf "$d/res" "$d/R.txt";; esac   # classes only (ARouter needs android.support.v4.app.ActivityCompat)
  if [ -d "$d/res" ]; then
    # aapt2-era values that aapt v1 rejects: <id name=..> and format= on android: attrs in styleables
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    S+=(-S "$d/res")
  fi
  # a library needs its own R class only when it has resources
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${S[@]}" -A src/main/assets --extra-packages "$EXTRA" \
  -J $T/generated-sources/r -F $T/res/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/res/resources.ap_
android_custom_package=cn.oblatec.zhengtongcollege
PROPS
