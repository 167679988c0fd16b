#!/usr/bin/env bash
# Builds R and the resource apk with Debian's aapt (v1), and puts the AARs' classes on the classpath.
# Usage: android-res.sh <project dir> <build dir>
set -euo pipefail
base=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$out/aar" "$out/aar-test" "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/aar-ids/values"

# 1. Unpack the AARs; their classes.jar (and libs/*.jar) go to the classes folder.
unpack() { # <aar folder> <classes folder> <unpack folder>
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$3/$name"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$2"
        done
    done
    return 0
}
unpack "$out/aar-files" "$out/classes" "$out/aar"
unpack "$out/aar-test-files" "$out/test-classes" "$out/aar-test"

# 2. aapt2-only syntax in the AARs' values becomes aapt v1 syntax.
for f in "$out"/aar/*/res/values*/*.xml; do
    [ -e "$f" ] || continue
    sed -i -E 's|<id name="([^"]+)" */>|<item type="id" name="\1"/>|g' "$f"
    sed -i -E -e 's|(<attr name="android:[^"]+") format="[^"]*"|\1|g' \
        -e 's|<attr format="[^"]*" (name="android:[^"]+")|<attr \1|g' "$f"
done

# 3. Every id named anywhere is declared up front (aapt v1 refuses forward references).
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$base/src/main/res" "$out"/aar/*/res 2>/dev/null \
        | sed -E 's|@\+?id/||' | sort -u | sed -E 's|(.*)|    <item type="id" name="\1"/>|'
    echo '</resources>'
} > "$out/aar-ids/values/ids.xml"

# 4. Library packages that get an R class, and the AARs' res folders.
packages=()
res=(-S "$base/src/main/res")
for dir in "$out"/aar/*/; do
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
done
res+=(-S "$out/aar-ids")
extra=$(IFS=:; echo "${packages[*]}")

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

# 5. R for the app and each library, and the resource apk Robolectric reads.
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    "${res[@]}" "${assets[@]}" -I "$framework" \
    -J "$out/generated-sources/r" --extra-packages "$extra" \
    -F "$out/resources.ap_"
