#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: unpacks the AARs that maven-dependency-plugin copied to
# target/aars, pins the committed R classes' ids (build/pin_ids.py), links all resources with
# Debian's aapt into target/resources.ap_ and writes the R classes of the libraries to target/gen.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-aar-classes $T/gen $T/test-classes/com/android/tools
res_dirs=() packages=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aars/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        out=$T/classes
        case $name in monitor-*) out=$T/test-aar-classes ;; esac
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$out"
        done
    fi
    case $name in monitor-*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=("$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
python3 build/pin_ids.py $T/pinned-res/values src/main/res "${res_dirs[@]}"
res_args=()
for d in "${res_dirs[@]}"; do res_args+=(-S "$d"); done
rm -rf $T/gen && mkdir -p $T/gen
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -S src/main/res -S $T/pinned-res "${res_args[@]}" -A src/main/assets \
    -I $FRAMEWORK -F $T/resources.ap_ -J $T/gen --extra-packages "$extra"
# the committed R classes stay the ones compiled
rm -f $T/gen/com/pelsatix/R.java $T/gen/androidx/cardview/R.java $T/gen/de/evtevio/scanner/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.pelsatix
PROPS
