#!/usr/bin/env bash
# Copies the app's sources, less the files that pom.xml's exclusion list keeps out, to
# target/app-src (the compile root: javac's source path would pull excluded files back in).
# Puts the unpacked AARs' classes on the class path (target/classes) and makes R.java and the
# resource APK with Debian's aapt from src/main/res and the AARs' res.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/generated-sources/r" "$out/classes"
sed -n 's|.*<exclude>\(.*\)</exclude>.*|/\1|p' pom.xml > "$out/excluded.txt"
rsync -a --delete --delete-excluded --exclude-from="$out/excluded.txt" src/main/java/ "$out/app-src/"
res=() pkgs=()
for d in "$out"/aars/*/; do [ -f "${d%/}.aar" ] || rm -rf "$d"; done
for aar in "$out"/aars/*.aar; do
    d="${aar%.aar}/"
    [ "$aar" -nt "$d" ] && rm -rf "$d" && unzip -qo "$aar" -d "$d"
    for j in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$j" ] && unzip -qqo "$j" -d "$out/classes"
    done
    if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
        res+=(-S "${d}res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
    fi
done
# R classes the code imports from library packages that no AAR's manifest names
pkgs+=(com.facebook com.google.android.gms)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/concierge.ap_"
