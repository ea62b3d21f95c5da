#!/usr/bin/env bash
# Puts every AAR dependency on the class path and links all Android resources with aapt (v1).
#
# Input: target/aar-main.txt and target/aar-test.txt, written by maven-dependency-plugin:build-classpath
# (the .aar files of the compile+runtime resp. test scopes, transitive ones included, in Maven's order).
# For each AAR it
#   - unpacks classes.jar, libs/*.jar, res/, assets/, R.txt, AndroidManifest.xml into target/aars/<groupId>_<artifactId>/
#   - unzips classes.jar and libs/*.jar into target/classes (test-scope AARs: target/test-classes)
# then runs aapt over the app's res/ plus every AAR's res/, writing
#   - R.java for the app package and for every library package (--extra-packages) into target/generated-sources/aapt
#   - target/resources.ap_ (resources.arsc + compiled AndroidManifest.xml + res/ + assets/)
#
# usage: aapt-link.sh <basedir> <build-dir> <local-maven-repository>
set -euo pipefail

BASEDIR=$1
OUT=$2
REPO=${3%/}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

AARS=$OUT/aars
GEN=$OUT/generated-sources/aapt
ASSETS=$OUT/merged-assets
APK=$OUT/resources.ap_

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# the ':'-separated list written by dependency:build-classpath (no final newline), one path a line
read_list() { if [ -s "$1" ]; then { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; fi; }

# <repo>/androidx/core/core/1.6.0/core-1.6.0.aar -> androidx.core_core
aar_name() {
  local rel=${1#"$REPO"/}
  rel=$(dirname "$(dirname "$rel")")          # androidx/core/core
  local a=${rel##*/} g=${rel%/*}
  echo "${g//\//.}_$a"
}

# unpack one AAR (again only when the .aar is newer) and unzip its classes into $2; prints the folder
explode() {
  local aar=$1 classes_dir=$2 dir j
  dir=$AARS/$(aar_name "$aar")
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || true
    if [ -d "$dir/res" ]; then
      # aapt2 syntax that aapt v1 rejects (AARs are built with aapt2):
      #   <id name="x"/>                              -> <item type="id" name="x"/>
      #   <attr format="dimension" name="android:x"/> -> <attr name="android:x"/>  (v1: "already been defined")
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' {} +
    fi
    touch "$dir/.stamp"
  fi
  mkdir -p "$classes_dir"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes_dir" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
  done
  echo "$dir"
}

mkdir -p "$AARS" "$OUT/classes" "$OUT/test-classes"
rm -rf "$GEN" "$ASSETS" "$OUT/aapt-ids"; mkdir -p "$GEN" "$ASSETS" "$OUT/aapt-ids/res/values"

RES_ARGS=(-S "$APP_RES")     # first -S wins over later ones, so the app comes first
PKGS=()
RTXT=()
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS"/. "$ASSETS"/
while read -r aar; do
  dir=$(explode "$aar" "$OUT/classes")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -rn "$dir/assets"/. "$ASSETS"/
  # a library whose R.txt names any symbol gets its own R class (its code reads <package>.R at run time)
  if [ -s "$dir/R.txt" ]; then
    RTXT+=("$dir/R.txt")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done < <(read_list "$OUT/aar-main.txt")

while read -r aar; do
  explode "$aar" "$OUT/test-classes" >/dev/null
done < <(read_list "$OUT/aar-test.txt")

# aapt v1 rejects "@id/x" before "@+id/x" in the same file (aapt2 accepts it):
# declare every id named in the AARs' R.txt up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  if [ ${#RTXT[@]} -gt 0 ]; then
    cat "${RTXT[@]}" | awk '$2 == "id" { print $3 }' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  fi
  echo '</resources>'
} > "$OUT/aapt-ids/res/values/aar_ids.xml"
RES_ARGS+=(-S "$OUT/aapt-ids/res")

PKGS+=(com.chengcong.common)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
printf '%s\n' "${PKGS[@]}" | sort -u > "$OUT/aar-packages.txt"

set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$APK"

# the first commit keeps the app's Manifest.java (its custom permission) as source: don't make it twice
set +x
find "$GEN" -name Manifest.java | while read -r m; do
  if [ -f "$BASEDIR/src/main/java/${m#"$GEN"/}" ]; then rm -f "$m"; fi
done
