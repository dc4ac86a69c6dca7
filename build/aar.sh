#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (after dependency:copy-dependencies put the
# project's AARs in target/aar/main and target/aar/test). For every AAR:
#  - unzip classes.jar (+ libs/*.jar) into target/classes (main scope) or target/test-classes (test scope)
#  - collect its res/ (aapt -S) and its package (aapt --extra-packages)
# Then aapt links app res + all AAR res: R.java -> target/generated-sources/r, resource apk -> target/resources.ap_,
# and writes com/android/tools/test_config.properties for Robolectric.
# Usage: aar.sh <basedir> <app-package> [extra R packages, colon-separated]
set -euo pipefail
B=$(cd "${1:-.}" && pwd); APP_PKG=$2; EXTRA=${3:-}
T=$B/target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=(); PKGS=()
extract() { # $1 = folder of .aar files, $2 = class output folder
  local a d j p
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=$T/aar/x/$(basename "$a" .aar); mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$2"
    done
    rm -f "$2/META-INF/MANIFEST.MF"
    # aapt (v1) does not know aapt2's short form <id name="x"/>: rewrite it
    # and framework-res.apk (API 29) lacks android:lStar (API 31): core's <declare-styleable> asks
    # for it; point it at an app attr "android_lStar" (same R field name ColorStateListItem_android_lStar)
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec \
      sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar"/>#g' \
                -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # the android.support AARs (28.0.0) define the same resources as androidx/material in older
    # formats: link their classes and R package only, with the androidx resources of the same names
    # aapt (v1) does not take a layout's forward reference "@id/x" before "@+id/x": make it "@+id/x"
    [ -d "$d/res" ] && find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    case "$a" in *-28.0.0.aar) ;; *) if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi ;; esac
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && PKGS+=("$p")
  done
}
mkdir -p "$T/aar/x/compat-res/values"
cat > "$T/aar/x/compat-res/values/compat_attrs.xml" <<XML
<resources><attr name="android_lStar" format="float"/></resources>
XML
RES+=(-S "$T/aar/x/compat-res")
extract "$T/aar/main" "$T/classes"
extract "$T/aar/test" "$T/test-classes"
[ -n "$EXTRA" ] && PKGS+=("$EXTRA")
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aar.sh: ${#PKGS[@]} packages, $(( ${#RES[@]} / 2 )) AAR res folders linked"
