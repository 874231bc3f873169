#!/bin/sh
# Unpacks the library AARs, puts their classes on the class paths and makes R with aapt
# for the app, com.jallezo.herbert and every library package.  Args: target-dir framework-res.apk
set -e
T="$1"; FW="$2"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/assets"
for kind in aar aar-test; do
  dest=classes; [ "$kind" = aar-test ] && dest=test-classes
  for a in "$T/$kind"/*.aar; do
    [ -e "$a" ] || continue
    d="${a%.aar}"
    if [ ! -d "$d" ]; then mkdir -p "$d" && (cd "$d" && jar xf "$a"); fi
    if [ -f "$d/classes.jar" ]; then (cd "$T/$dest" && jar xf "$d/classes.jar"); fi
  done
done
# the pages of every language are the English ones, as strings fall back to the default
rm -rf "$T/assets"; cp -r src/main/assets "$T/assets"
for area in "$T"/assets/*/; do
  [ -d "$area/en" ] || continue
  for lang in ar de es fr it pl pt ru; do [ -d "$area/$lang" ] || cp -r "$area/en" "$area/$lang"; done
done
res=""; pkgs="com.jallezo.herbert"
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A "$T/assets" -I "$FW" -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"
