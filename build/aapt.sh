#!/usr/bin/env bash
# Unpacks the AARs of target/aars.txt onto target/classes, fixes their res for aapt v1, makes R for
# the app and each library, and target/app.ap_ (resources, assets) for Robolectric.
set -euo pipefail
mkdir -p target/aars target/generated-sources/r
res=() pkgs=()
for aar in $(tr ':' ' ' < target/aars.txt); do
    dir="target/aars/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
        done
        [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/g' \
            -e '/<attr [^>]*name="android:/ s/[[:space:]]format="[^"]*"//' -e 's/"@id\//"@+id\//g' {} +
    fi
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -J target/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
