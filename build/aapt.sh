#!/usr/bin/env bash
# Compiles the app's resources merged with every unpacked AAR's res/ using Debian's aapt (v10)
# against Debian's API-29 framework-res.apk. Produces
#   $GEN_DIR/**/R.java   for the app package and every AAR package (minus $SKIP_PACKAGES)
#   $APK_OUT             the binary resource apk that Robolectric (binary resource mode) loads
# Called by exec-maven-plugin in generate-sources; inputs come as environment variables.
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${MANIFEST:?}" "${APP_RES:?}" "${AAR_FILES:?}" "${AAR_DIR:?}" "${GEN_DIR:?}" "${APK_OUT:?}" "${SKIP_PACKAGES:=}"
: "${JAR:=jar}" "${ASSETS_DIR:=}"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# unpack each AAR (a zip) into its own folder, once
shopt -s nullglob
mkdir -p "$AAR_DIR"
for aar in "$AAR_FILES"/*.aar; do
  out="$AAR_DIR/$(basename "$aar" .aar)"
  if [ ! -f "$out/.unpacked" ] || [ "$aar" -nt "$out/.unpacked" ]; then
    rm -rf "$out"; mkdir -p "$out"
    (cd "$out" && "$JAR" xf "$aar")
    # JDK 17's jar tool also leaves empty top-level copies of nested folder names: drop empty dirs
    find "$out" -mindepth 1 -maxdepth 1 -type d -empty -delete
    # aapt 1 does not know two things that AGP/aapt2-built AARs use in res/values*/*.xml:
    #  - the <id name="x"/> shorthand  -> <item type="id" name="x"/>
    #  - a format= on a framework attr inside <declare-styleable> (<attr name="android:foo" format=".."/>)
    #    which aapt 1 reads as a redefinition ("Attribute android:foo has already been defined")
    if [ -d "$out/res" ]; then
      find "$out/res" -path '*/values*/*.xml' -type f -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' {} +
    fi
    touch "$out/.unpacked"
  fi
done

# drop folders of AARs that are no longer dependencies
for d in "$AAR_DIR"/*/; do d=${d%/}; [ -f "$AAR_FILES/$(basename "$d").aar" ] || rm -rf "$d"; done

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

app_pkg=$(manifest_package "$MANIFEST")
res_args=(-S "$APP_RES")
extra=()
skip=":${SKIP_PACKAGES}:"
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(manifest_package "$d/AndroidManifest.xml")
  has_res=0
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    res_args+=(-S "$d/res"); has_res=1
  fi
  # a library needs its own R class if it has resources or its R.txt lists any
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && [[ "$skip" != *":$pkg:"* ]]; then
    if [ $has_res = 1 ] || [ -s "$d/R.txt" ]; then extra+=("$pkg"); fi
  fi
done
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)

asset_args=()
if [ -n "$ASSETS_DIR" ] && [ -d "$ASSETS_DIR" ]; then asset_args=(-A "$ASSETS_DIR"); fi

rm -rf "$GEN_DIR"; mkdir -p "$GEN_DIR" "$(dirname "$APK_OUT")"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"} -I "$FRAMEWORK_RES" \
  -J "$GEN_DIR" ${extra_csv:+--extra-packages "$extra_csv"} \
  -F "$APK_OUT"
# the app keeps its Manifest class by hand (src/main/java): drop aapt's copy
rm -f "$GEN_DIR/$(echo "$app_pkg" | tr . /)/Manifest.java"
