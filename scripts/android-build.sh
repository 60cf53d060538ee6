#!/usr/bin/env bash
# Does the Android build's part that Maven has no plugin for: unpacks the AAR dependencies that
# maven-dependency-plugin copied to target/aar (their classes onto the class path), links the
# app's resources with the libraries' ones through Debian's aapt into R classes and the resources
# APK, makes the shipped database src/main/assets/databases/clo.db from src/main/sql/clo.sql, and
# tells Robolectric where all of it is.
# Usage: scripts/android-build.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$(realpath "$1")
framework=$2
base=$(pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # <aar> <classes dir>; prints the library's package when it has resources
    local dir="$target/aar/unpacked/$(basename "$1" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        echo "$dir $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
}

res_args=()
packages=()
for aar in "$target"/aar/main/*.aar; do
    line=$(unpack "$aar" "$target/classes")
    if [ -n "$line" ]; then
        res_args+=(-S "${line% *}/res")
        packages+=("${line#* }")
    fi
done
for aar in "$target"/aar/test/*.aar; do # the test scope's own AARs (androidx.test)
    [ -f "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes" > /dev/null
done

database=src/main/assets/databases/clo.db
if [ ! -f "$database" ] || [ src/main/sql/clo.sql -nt "$database" ]; then
    mkdir -p "$(dirname "$database")" && rm -f "$database"
    sqlite3 "$database" < src/main/sql/clo.sql
fi

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" --extra-packages "$extra" -A src/main/assets \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.galreren.scilla.clo_android
PROPS
