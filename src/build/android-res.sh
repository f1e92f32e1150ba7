#!/bin/sh
# Explodes the AARs that maven-dependency-plugin copied, puts their classes on the class path
# (unzipped into target/classes or target/test-classes), and builds resources with Debian's aapt2:
# target/android/resources.ap_ (read by Robolectric, AAR assets included), R.java for the app (all symbols)
# and for every AAR package (the symbols of its R.txt, ids from the link).
# usage: sh src/build/android-res.sh <basedir> <build dir> <app package> <framework-res.apk> [<pkg>:<pkg>...]
#   the last argument: the app's own library packages that get the full R as well (aapt2 --extra-packages)
set -eu
B=$1; T=$2; APP_PKG=$3; FW=$4; pkgs=${5:+:$5}
A=$T/android; X=$A/exploded; FLAT=$A/flat; GEN=$T/generated-sources/r
rm -rf "$A" "$GEN"; mkdir -p "$X" "$FLAT" "$GEN" "$T/classes" "$T/test-classes"; : > "$A/lib-r.list"
overlays=""; assets=""
for kind in main test; do
  dest=$T/classes; [ $kind = test ] && dest=$T/test-classes
  for f in "$T"/aar/$kind/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); d=$X/$n
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
    rm -f "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class"
    # AAR assets (e.g. threetenabp's TZDB.dat) go into resources.ap_, where Robolectric reads them
    if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then assets="$assets -A $d/assets"; fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # Debian's framework-res.apk is API 29: drop resource folders qualified for newer APIs
      find "$d/res" -maxdepth 1 -type d | grep -E -- '-v(3[0-9]|[4-9][0-9])(-|$)' | xargs -r rm -rf
      # this aapt2 (Android 10) knows no <macro>: inline each @macro/NAME, then drop the definitions
      if grep -rqs '<macro ' "$d/res"; then
        grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d/res" \
          | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1(["<])|\2\\1|g#' > "$A/macros.sed"
        find "$d/res" -name '*.xml' -exec sed -E -i -f "$A/macros.sed" -e '/<macro name=/d' {} +
        find "$d/res" -name '*.xml' -exec sed -E -i -f "$A/macros.sed" {} +
      fi
      # android:lStar (API 31) is not in the API 29 framework-res.apk
      find "$d/res" -name '*.xml' -exec sed -i -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g' {} +
      aapt2 compile --dir "$d/res" -o "$FLAT/$n.zip"
      overlays="$overlays -R $FLAT/$n.zip"
      # library R: only the symbols of the AAR's own R.txt (as AGP does); full R only if it has none
      if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then
        if [ -f "$d/R.txt" ]; then echo "$pkg $d/R.txt" >> "$A/lib-r.list"; else pkgs="$pkgs:$pkg"; fi
      fi
    fi
  done
done
aapt2 compile --dir "$B/src/main/res" -o "$FLAT/app.zip"
if [ -d "$B/src/main/assets" ]; then assets="-A $B/src/main/assets $assets"; fi
# libraries first, app last: later -R overlays win; this aapt2 (Android 10) knows no <queries>: warn only
aapt2 link -o "$A/resources.ap_" -I "$FW" --manifest "$B/src/main/AndroidManifest.xml" --warn-manifest-validation \
  --auto-add-overlay --java "$GEN" --custom-package "$APP_PKG" ${pkgs:+--extra-packages "${pkgs#:}"} \
  --output-text-symbols "$A/R.txt" $overlays -R "$FLAT/app.zip" $assets
# R.java per AAR package from the linked ids ($A/R.txt), keeping the symbols listed in the AAR's R.txt;
# androidx.core reads ColorStateListItem_android_lStar (attr dropped above): alias it to ColorStateListItem_lStar
while read -r pkg rtxt; do
  out=$GEN/$(echo "$pkg" | tr . /)/R.java; mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FILENAME == ARGV[1] { keep[$2 " " $3] = 1; next }
    { k = $2 " " $3; if ($2 == "styleable" && $3 == "ColorStateListItem_lStar") lstar = $4 }
    k in keep { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " v ";\n"; seen[k] = 1 }
    END { printf "package %s;\n\npublic final class R {\n  private R() {}\n", pkg
      if (("styleable ColorStateListItem_android_lStar" in keep) && !("styleable ColorStateListItem_android_lStar" in seen) && lstar != "")
        body["styleable"] = body["styleable"] "    public static final int ColorStateListItem_android_lStar = " lstar ";\n"
      for (k in keep) if (!(k in seen) && k != "styleable ColorStateListItem_android_lStar") { miss++; if (miss <= 8) list = list " " k }
      if (miss) printf "android-res.sh: %s: %d symbols of its R.txt not linked:%s\n", pkg, miss, list > "/dev/stderr"
      for (t in body) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", t, t, body[t]
      print "}" }' "$rtxt" "$A/R.txt" > "$out"
done < "$A/lib-r.list"
