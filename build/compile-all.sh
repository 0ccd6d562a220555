#!/usr/bin/env bash
# Compiles ALL of src/main/java (excluded files included; only build/compile-excludes-always.txt stays
# out) plus stubs/ and the generated R, and writes every error, grouped per file, to a report:
#
#   bash build/compile-all.sh [BUILD_DIR]          (default target-all)
#   -> BUILD_DIR/compile-all-report.txt            (also BUILD_DIR/compile-all-kotlin.log, -javac.log)
#
# Kotlin errors come from a kotlinc run over everything. javac's errors come from a separate javac run
# over every .java file, against the libraries and the Kotlin classes of the last green build
# (the newest target*/classes with classes in it, or $KOTLIN_CLASSES): a Java file that uses an excluded Kotlin class shows that as
# an error too. Paths in the report are the real ones (src/main/java/..., stubs/...).
# Runs through /work/lead/locked when it exists.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
BUILD_DIR=${1:-${BUILD_DIR:-target-all}}
BD=$ROOT/$BUILD_DIR
# Kotlin classes for javac: $KOTLIN_CLASSES, else the newest green build's classes (target*/classes)
if [ -z "${KOTLIN_CLASSES:-}" ]; then
  KOTLIN_CLASSES=$(ls -dt "$ROOT"/target*/classes 2>/dev/null | while read -r d; do
    [ "$d" != "$ROOT/$BUILD_DIR/classes" ] && [ -n "$(find "$d" -name '*.class' -print -quit)" ] && { echo "$d"; break; }; done || true)
fi
KOTLIN_CLASSES=${KOTLIN_CLASSES:-$ROOT/target/classes}
LOCK=()
[ -x /work/lead/locked ] && LOCK=(/work/lead/locked)
mkdir -p "$BD"
REPORT=$BD/compile-all-report.txt
KLOG=$BD/compile-all-kotlin.log
JLOG=$BD/compile-all-javac.log
t0=$(date +%s)

# 1. kotlinc over everything (generate-sources makes filtered-src = src/main/java minus the always list, and R)
mvn -B -q -Dbuild.dir="$BUILD_DIR" -Dmdep.outputFile="$BD/classpath.txt" -Dmdep.includeScope=compile \
  dependency:build-classpath > "$KLOG" 2>&1
kotlin_ok=1
"${LOCK[@]}" mvn -B -Dbuild.dir="$BUILD_DIR" -Dcompile.excludes="$ROOT/build/compile-excludes-always.txt" \
  compile > "$KLOG" 2>&1 || kotlin_ok=0
t1=$(date +%s)

# 2. javac over every .java file (no class output kept)
find "$BD/filtered-src" "$ROOT/stubs" "$BD/generated-sources/r" -name '*.java' > "$BD/java-files.txt" 2>/dev/null || true
CP=$(cat "$BD/classpath.txt")
[ -d "$KOTLIN_CLASSES" ] && CP="$KOTLIN_CLASSES:$CP"
# Kotlin sources of stubs/ are not visible to javac here: add their classes if the green build has them
rm -rf "$BD/javac-out" && mkdir -p "$BD/javac-out"
javac -J-Xmx3g -d "$BD/javac-out" -cp "$CP" -encoding UTF-8 --release 17 -nowarn -Xlint:none \
  -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW @"$BD/java-files.txt" > "$JLOG" 2>&1 || true
rm -rf "$BD/javac-out"
t2=$(date +%s)

# 3. report, grouped per file
{
  echo "# compile-all report $(date -u +%FT%TZ): every error of src/main/java (all files), stubs/ and R"
  echo "# kotlinc: $([ $kotlin_ok = 1 ] && echo passed || echo failed) in $((t1 - t0)) s; javac (against ${KOTLIN_CLASSES#$ROOT/} for Kotlin classes): $((t2 - t1)) s"
  { grep -E '^\[ERROR\] file://' "$KLOG" || true; } | sed -E 's|^\[ERROR\] file://||' \
    | awk -v f="$BD/filtered-src/" -v r="$ROOT/" '{ i = index($0, " "); loc = substr($0, 1, i - 1); msg = substr($0, i + 1)
        split(loc, p, ":"); file = p[1]; sub(f, "src/main/java/", file); sub(r, "", file)
        print file "\t" p[2] ":" p[3] " [kotlin] " msg }'
  awk -v f="$BD/filtered-src/" -v r="$ROOT/" '
    function flush() { if (pending != "") print pending; pending = "" }
    /^\/.*\.java:[0-9]+: (error|warning):/ { flush(); i = index($0, ": "); loc = substr($0, 1, i - 1); msg = substr($0, i + 2)
        n = split(loc, p, ":"); file = p[1]; sub(f, "src/main/java/", file); sub(r, "", file)
        if (msg ~ /^error: /) { sub(/^error: /, "", msg); pending = file "\t" p[2] " [javac] " msg }
        next }
    pending != "" && /^  symbol: / { s = $0; sub(/^  symbol: +/, "", s); pending = pending " (" s ")" }
    END { flush() }' "$JLOG"
} > "$BD/errors.tsv"
{
  head -2 "$BD/errors.tsv"
  tail -n +3 "$BD/errors.tsv" | sort -t$'\t' -k1,1 -s | awk -F'\t' '
    $1 != cur { if (cur != "") print ""; cur = $1; print "== " $1 }
    { print "  " $2 }'
} > "$REPORT"
files=$(tail -n +3 "$BD/errors.tsv" | cut -f1 | sort -u | wc -l)
errors=$(tail -n +3 "$BD/errors.tsv" | wc -l)
echo "$errors errors in $files files -> ${REPORT#$ROOT/} ($((t2 - t0)) s)"
