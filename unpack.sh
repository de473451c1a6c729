#!/usr/bin/env bash
# Called by Maven (antrun) after copy-dependencies: unzips each AAR, puts its classes where javac
# and surefire see them, and makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
cd target
mkdir -p classes test-classes generated-sources/r
res=() packages=()
for kind in main test; do
    out=classes; [ "$kind" = test ] && out=test-classes
    for aar in aar/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir=aar/$kind/$(basename "$aar" .aar)
        rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
        done
        if [ "$kind" = main ]; then
            [ -d "$dir/res" ] && res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    -J generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
