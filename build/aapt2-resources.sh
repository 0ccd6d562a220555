#!/usr/bin/env bash
# aapt2 step of the Maven build (exec-maven-plugin, generate-sources), run from the project root.
# Links the libraries' and the app's resources into $BUILD_DIR/aapt/resources.ap_, writes R classes
# (the app package with every symbol, each library package with the symbols of its own R.txt, the
# packages of $EXTRA_R_PACKAGES with every symbol) and Robolectric's test_config.properties.
#
# Environment (set by pom.xml):
#   BUILD_DIR         Maven's build directory (target or target-NAME)
#   AAR_LIBS          unpacked Android libraries, dependencies first, ':'-separated (aar-classpath-extension)
#   ANDROID_ALL_JAR   Robolectric's android-all jar (its android.R gives the framework ids after API 29)
#   R_DIR             where the R sources go
#   EXTRA_R_PACKAGES  ':'-separated packages that get the app's full R as well
set -euo pipefail

ROOT=$(pwd)
BUILD_DIR=${BUILD_DIR:-$ROOT/target}
AAR_LIBS=${AAR_LIBS:-}
R_DIR=${R_DIR:-$BUILD_DIR/generated-sources/r}
EXTRA_R_PACKAGES=${EXTRA_R_PACKAGES:-}
FRAMEWORK_APK=${FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$ROOT/src/main/AndroidManifest.xml
RES=$ROOT/src/main/res
ASSETS=$ROOT/src/main/assets
OUT=$BUILD_DIR/aapt
case "$AAR_LIBS" in '${aar.libs}') AAR_LIBS= ;; esac

command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_APK" ] || { echo "$FRAMEWORK_APK missing: apt-get install android-framework-res" >&2; exit 1; }
[ -f "$ANDROID_ALL_JAR" ] || { echo "android-all jar missing: $ANDROID_ALL_JAR" >&2; exit 1; }
mkdir -p "$OUT" "$R_DIR"
t0=$(date +%s)

# ---------------------------------------------------------------------------------------------
# 1. Framework shim: resources of android-all's android.R that the API-29 framework-res.apk lacks,
#    at their real ids. Built once per android-all version, next to the jar.
SHIM_DIR=$(dirname "$ANDROID_ALL_JAR")/aapt2-framework-shim
SHIM=$SHIM_DIR/shim.apk
if [ ! -f "$SHIM" ]; then
  tmp=$(mktemp -d "$(dirname "$ANDROID_ALL_JAR")/shim.tmp-XXXXXX")
  # names (type/name, dots as underscores as in android.R) that framework-res.apk already has
  aapt2 dump resources "$FRAMEWORK_APK" | awk '$1 == "resource" { n = $3; gsub(/\./, "_", n); print n }' | sort -u > "$tmp/framework-names.txt"
  classes=()
  for t in attr color dimen bool integer string drawable id style; do classes+=("android.R\$$t"); done
  javap -constants -cp "$ANDROID_ALL_JAR" "${classes[@]}" > "$tmp/android-R.txt"
  mkdir -p "$tmp/res/values"
  awk -v namesfile="$tmp/framework-names.txt" -v out="$tmp/res/values/shim.xml" '
    BEGIN { while ((getline l < namesfile) > 0) have[l] = 1
            print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" > out }
    /^public final class android\.R\$/ { t = $4; sub(/.*\$/, "", t); sub(/\{.*/, "", t); next }
    /public static final int/ {
      name = $5; v = $7; sub(/;.*/, "", v)
      if ($6 != "=" || v !~ /^-?[0-9]+$/) next
      id = sprintf("0x%08x", v + 0)
      if ((t "/" name) in have) next
      n++
      if (t == "style") { gsub(/_/, ".", name) }
      if (t == "attr") print "  <attr name=\"" name "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>" > out
      else if (t == "color") print "  <color name=\"" name "\">#00000000</color>" > out
      else if (t == "dimen") print "  <dimen name=\"" name "\">0dp</dimen>" > out
      else if (t == "bool") print "  <bool name=\"" name "\">false</bool>" > out
      else if (t == "integer") print "  <integer name=\"" name "\">0</integer>" > out
      else if (t == "string") print "  <string name=\"" name "\">" name "</string>" > out
      else if (t == "drawable") print "  <drawable name=\"" name "\">#00000000</drawable>" > out
      else if (t == "id") print "  <item type=\"id\" name=\"" name "\"/>" > out
      else if (t == "style") print "  <style name=\"" name "\" parent=\"\"/>" > out
      print "  <public type=\"" t "\" name=\"" name "\" id=\"" id "\"/>" > out
    }
    END { print "</resources>" > out; print n " framework resources in the shim" }
  ' "$tmp/android-R.txt"
  cat > "$tmp/AndroidManifest.xml" <<'EOF'
<?xml version="1.0" encoding="utf-8"?>
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
  aapt2 compile --dir "$tmp/res" -o "$tmp/shim-res.zip"
  aapt2 link -I "$FRAMEWORK_APK" --manifest "$tmp/AndroidManifest.xml" -o "$tmp/shim.apk" "$tmp/shim-res.zip"
  mkdir -p "$SHIM_DIR"
  mv -f "$tmp/shim.apk" "$SHIM.tmp$$" && mv -f "$SHIM.tmp$$" "$SHIM"
  rm -rf "$tmp"
fi

# ---------------------------------------------------------------------------------------------
# 2. Library resources, compiled once per library version (cached in the unpacked dir).
#    This aapt2 does not know <macro> (Material >= 1.7): macros are expanded textually first.
compile_lib() {
  local lib=$1 zip=$1/compiled-res.zip
  [ -f "$zip" ] && return 0
  local tmp
  tmp=$(mktemp -d "$lib/res.tmp-XXXXXX")
  cp -r "$lib/res/." "$tmp/"
  if grep -rqs --include='*.xml' '<macro ' "$tmp"; then
    perl -e '
      use strict; my %m; my @files = @ARGV;
      for my $f (@files) { open(my $h, "<", $f) or next; local $/; my $s = <$h>; close $h;
        while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2; } }
      for my $i (1..10) { for my $k (keys %m) { $m{$k} =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge; } }
      for my $f (@files) { open(my $h, "<", $f) or next; local $/; my $s = <$h>; close $h;
        my $o = $s;
        $s =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
        $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge;
        if ($s ne $o) { open(my $w, ">", $f) or die; print $w $s; close $w; } }
    ' $(find "$tmp" -name '*.xml')
  fi
  aapt2 compile --dir "$tmp" -o "$tmp.zip"
  mv -f "$tmp.zip" "$zip"
  rm -rf "$tmp"
}
export -f compile_lib

LIBS=()
if [ -n "$AAR_LIBS" ]; then
  IFS=':' read -r -a ALL_LIBS <<< "$AAR_LIBS"
  for lib in "${ALL_LIBS[@]}"; do
    [ -n "$lib" ] || continue
    if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res" 2>/dev/null)" ]; then LIBS+=("$lib"); fi
  done
fi
if [ ${#LIBS[@]} -gt 0 ]; then
  printf '%s\n' "${LIBS[@]}" | xargs -P "$(nproc)" -I{} bash -c 'compile_lib "$1"' _ {}
fi

# ---------------------------------------------------------------------------------------------
# 3. App resources (skipped when nothing under src/main/res changed)
APP_ZIP=$OUT/app-res.zip
if [ -d "$RES" ] && [ -n "$(find "$RES" -type f -print -quit)" ]; then
  if [ ! -f "$APP_ZIP" ] || [ -n "$(find "$RES" -newer "$APP_ZIP" -print -quit)" ] \
     || [ "$(find "$RES" | wc -l)" != "$(cat "$OUT/app-res.count" 2>/dev/null)" ]; then
    rm -f "$APP_ZIP"
    aapt2 compile --dir "$RES" -o "$APP_ZIP.tmp"
    mv -f "$APP_ZIP.tmp" "$APP_ZIP"
    find "$RES" | wc -l > "$OUT/app-res.count"
  fi
else
  rm -f "$APP_ZIP"
fi

# ---------------------------------------------------------------------------------------------
# 4. Link (libraries dependencies first, the app last: a later -R overrides an earlier one)
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
LINK=(aapt2 link -I "$FRAMEWORK_APK" -I "$SHIM" --manifest "$MANIFEST" -o "$OUT/resources.ap_"
      --output-text-symbols "$OUT/R.txt" --auto-add-overlay --no-version-vectors)
[ -d "$ASSETS" ] && LINK+=(-A "$ASSETS")
# the libraries' assets too (Gradle merges them into the APK; e.g. the phone-number library's metadata)
for lib in ${AAR_LIBS//:/ }; do if [ -d "$lib/assets" ]; then LINK+=(-A "$lib/assets"); fi; done
for lib in "${LIBS[@]}"; do LINK+=(-R "$lib/compiled-res.zip"); done
[ -f "$APP_ZIP" ] && LINK+=(-R "$APP_ZIP")

stamp=$( { printf '%s\n' "${LINK[@]}" "$EXTRA_R_PACKAGES" "$R_DIR"; stat -c '%Y %s' "$MANIFEST" "$0";
           for lib in "${LIBS[@]}"; do stat -c '%Y %s' "$lib/compiled-res.zip"; done;
           [ -f "$APP_ZIP" ] && stat -c '%Y %s' "$APP_ZIP"; [ -d "$ASSETS" ] && find "$ASSETS" -printf '%p %T@\n';
           true; } | md5sum | cut -d' ' -f1)
if [ -f "$OUT/stamp" ] && [ "$(cat "$OUT/stamp")" = "$stamp" ] && [ -f "$OUT/resources.ap_" ] && [ -d "$R_DIR" ] \
   && [ -n "$(find "$R_DIR" -name R.java -print -quit)" ]; then
  echo "[aapt2] resources up to date ($OUT/resources.ap_)"
else
  rm -f "$OUT/stamp"
  "${LINK[@]}"

  # -------------------------------------------------------------------------------------------
  # 5. R classes from the linked R.txt
  rm -rf "$R_DIR" && mkdir -p "$R_DIR"
  : > "$OUT/r-packages.txt"
  printf '%s\t*\n' "$APP_PACKAGE" >> "$OUT/r-packages.txt"
  IFS=':' read -r -a EXTRA <<< "$EXTRA_R_PACKAGES"
  for p in "${EXTRA[@]}"; do [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && printf '%s\t*\n' "$p" >> "$OUT/r-packages.txt"; done
  for lib in "${LIBS[@]}"; do
    [ -f "$lib/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && printf '%s\t%s\n' "$pkg" "$lib/R.txt" >> "$OUT/r-packages.txt"
  done
  awk -v rdir="$R_DIR" -v plist="$OUT/r-packages.txt" '
    function javaline(line,   f, v) {
      split(line, f, " ")
      if (f[1] == "int[]") { v = line; sub(/^[^{]*/, "", v); return "    public static final int[] " f[3] " = " v ";" }
      return "    public static final int " f[3] " = " f[4] ";"
    }
    NF < 4 { next }
    { t = $2; n = $3; key = t SUBSEP n
      if (!(t in seenType)) { seenType[t] = 1; types[++nt] = t }
      if (!(key in line)) { order[t, ++cnt[t]] = n }
      line[key] = $0 }
    END {
      while ((getline pl < plist) > 0) {
        split(pl, p, "\t"); pkg = p[1]; src = p[2]
        if (src != "*") {
          while ((getline l < src) > 0) { split(l, f, " "); want[pkg, f[2], f[3]] = 1 }
          close(src)
        }
        if (!(pkg in pkgs)) { pkgs[pkg] = src; pkgorder[++np] = pkg } else if (src == "*") pkgs[pkg] = "*"
      }
      for (i = 1; i <= np; i++) {
        pkg = pkgorder[i]; full = (pkgs[pkg] == "*")
        dir = rdir "/" pkg; gsub(/\./, "/", dir)
        system("mkdir -p \"" dir "\"")
        file = dir "/R.java"
        print "/* Generated by build/aapt2-resources.sh from the linked resource table. */" > file
        print "package " pkg ";\n\npublic final class R {\n  private R() {}" > file
        for (k = 1; k <= nt; k++) {
          t = types[k]; body = ""
          for (j = 1; j <= cnt[t]; j++) {
            n = order[t, j]
            if (full || ((pkg, t, n) in want)) body = body javaline(line[t SUBSEP n]) "\n"
          }
          if (body != "") print "  public static final class " t " {\n    private " t "() {}\n" body "  }" > file
        }
        print "}" > file
        close(file)
      }
      print "[aapt2] R classes for " np " packages"
    }' "$OUT/R.txt"
  echo "$stamp" > "$OUT/stamp"
fi

# ---------------------------------------------------------------------------------------------
# 6. Robolectric reads these three keys (DefaultManifestFactory)
CFG=$BUILD_DIR/generated-test-resources/aapt/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "[aapt2] ${#LIBS[@]} libraries + app resources linked in $(( $(date +%s) - t0 )) s"
