#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   android-prepare.sh <basedir> <project.build.directory>
# 1. installs Debian's aapt + framework-res.apk when missing (root or sudo needed),
# 2. unpacks the AARs that maven-dependency-plugin copied to target/aar-main and target/aar-test,
#    putting their classes.jar (and libs/*.jar) into target/classes resp. target/test-classes,
# 3. runs aapt v1 on src/main/res + every AAR's res: R.java (app + each library package) and
#    target/android/resources.ap_ (manifest + resources.arsc + assets),
# 4. writes com/android/tools/test_config.properties so Robolectric (binary resources) finds them.
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$(mkdir -p "$2" && cd "$2" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FW" ]; then
  echo "[android-prepare] installing Debian packages aapt android-framework-res"
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi

# unzip is much faster than the JDK's jar tool (one JVM start per archive); use it when present
extract() { if command -v unzip >/dev/null 2>&1; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

AARS=$T/aars; rm -rf "$AARS"; mkdir -p "$AARS" "$T/classes" "$T/test-classes"
RES_ARGS=(); PKGS=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for f in "$T"/aar-$scope/*.aar; do
    [ -e "$f" ] || continue
    d=$AARS/$(basename "$f" .aar); mkdir -p "$d"
    extract "$f" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && extract "$j" "$dest"
    done
    rm -rf "$dest/META-INF/MANIFEST.MF"
    if [ $scope = main ]; then
      [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done

GEN=$T/generated-sources/r; OUT=$T/android
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# First -S wins on conflicts; --auto-add-overlay lets library-only resources in.
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$OUT/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.belnoro.hongmao
PROPS
echo "[android-prepare] $(ls "$AARS" | wc -l) AARs, R packages: $EXTRA"
