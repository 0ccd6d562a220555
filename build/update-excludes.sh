#!/usr/bin/env bash
# Recomputes build/compile-excludes.txt (files under src/main/java that don't compile yet) and then
# build/test-excludes.txt (tests under src/test/kotlin that don't compile against what is in the build).
#
#   bash build/update-excludes.sh            try every file back in, then exclude what fails, to a fixpoint
#   bash build/update-excludes.sh --keep     start from the current lists and only add what fails (fast)
#
# Each round runs `mvn compile` (then `mvn test-compile` for the tests), through /work/lead/locked when
# it exists, into $BUILD_DIR (default target-excludes), and adds every file with an error: Kotlin's
# errors first (kotlinc stops the build before javac), then javac's. It stops when the build passes.
# Files in stubs/ or the generated R cannot be excluded: an error there stops the script (exit 2).
# Patterns in build/compile-excludes-always.txt (io/realm/**: the generated Realm files, see the README) always stay excluded.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
BUILD_DIR=${BUILD_DIR:-target-excludes}
ALWAYS=$ROOT/build/compile-excludes-always.txt
MAX_ROUNDS=${MAX_ROUNDS:-40}
MODE=${1:-}
LOCK=()
[ -x /work/lead/locked ] && LOCK=(/work/lead/locked)
mkdir -p "$ROOT/$BUILD_DIR"
LOG=$ROOT/$BUILD_DIR/excludes-build.log
MAIN_OUT=$ROOT/build/compile-excludes.txt
TEST_OUT=$ROOT/build/test-excludes.txt
MAIN_WORK=$ROOT/$BUILD_DIR/excludes-main.txt
TEST_WORK=$ROOT/$BUILD_DIR/excludes-test.txt
t0=$(date +%s)

patterns() { grep -v '^\s*#' "$1" 2>/dev/null | grep -v '^\s*$' || true; }

write_list() { # $1 = files list, $2 = target, $3 = header, $4 = always file or ""
  {
    echo "$3"
    echo "# Made by build/update-excludes.sh (Ant patterns / paths). A file comes off the list the moment it compiles."
    [ -n "$4" ] && patterns "$4"
    sort -u "$1"
  } > "$2.tmp" && mv "$2.tmp" "$2"
}
MAIN_HEADER="# Files under src/main/java that don't compile yet, left out of the build (pom.xml: antrun <sync>)."
TEST_HEADER="# Tests under src/test/kotlin that don't compile yet against the code in the build, left out of it."

# $1 kind (main|test), $2 goal, $3 files list, $4 work list file, $5 filtered dir, $6 out file, $7 header, $8 always
fixpoint() {
  local kind=$1 goal=$2 files=$3 work=$4 filtered=$5 out=$6 header=$7 always=$8
  for round in $(seq 1 "$MAX_ROUNDS"); do
    write_list "$files" "$work" "$header" "$always"
    write_list "$MAIN_FILES" "$MAIN_WORK" "$MAIN_HEADER" "$ALWAYS"
    local r0 n
    r0=$(date +%s); n=$(wc -l < "$files")
    if "${LOCK[@]}" mvn -B -Dbuild.dir="$BUILD_DIR" -Dcompile.excludes="$MAIN_WORK" -Dtest.excludes="$TEST_WORK" \
         "$goal" > "$LOG" 2>&1; then
      echo "$kind round $round: $goal passes with $n files excluded ($(( $(date +%s) - r0 )) s)"
      write_list "$files" "$out" "$header" "$always"
      return 0
    fi
    # Kotlin: "[ERROR] file:///abs/path.kt:12:5 message"; javac: "[ERROR] /abs/path.java:[12,5] message"
    { grep -oE '^\[ERROR\] file://[^ ]+\.(kt|java):[0-9]+' "$LOG" | sed -E 's|^\[ERROR\] file://||; s|:[0-9]+$||' || true
      grep -oE '^\[ERROR\] /[^ ]+\.(kt|java):\[' "$LOG" | sed -E 's|^\[ERROR\] ||; s|:\[$||' || true
    } | sort -u > "$work.errors"
    local outside added mainerr
    if [ "$kind" = test ]; then
      # main code edited meanwhile (the tree moves while others work): exclude it as in the main phase
      mainerr=$(grep -F "$ROOT/$BUILD_DIR/filtered-src/" "$work.errors" | sed "s|^$ROOT/$BUILD_DIR/filtered-src/||" || true)
      if [ -n "$mainerr" ]; then
        echo "$mainerr" >> "$MAIN_FILES"; sort -u -o "$MAIN_FILES" "$MAIN_FILES"
        write_list "$MAIN_FILES" "$MAIN_OUT" "$MAIN_HEADER" "$ALWAYS"
        echo "$kind round $round: +$(echo "$mainerr" | wc -l) main files with errors (changed meanwhile), $(wc -l < "$MAIN_FILES") excluded"
        continue
      fi
    fi
    outside=$(grep -vF "$filtered" "$work.errors" || true)
    if [ -n "$outside" ]; then
      echo "$kind round $round: errors outside the excludable sources (stubs/, generated R, main code): fix those first:" >&2
      echo "$outside" >&2
      grep -F -f <(echo "$outside") "$LOG" | head -50 >&2
      exit 2
    fi
    sed "s|^$filtered||" "$work.errors" > "$work.new"
    added=$(grep -vxF -f "$files" "$work.new" | wc -l || true)
    if [ "$added" -eq 0 ]; then
      echo "$kind round $round: the build fails but names no file to exclude; see $LOG" >&2
      grep -E '^\[ERROR\]' "$LOG" | head -30 >&2
      exit 1
    fi
    cat "$work.new" >> "$files"
    sort -u -o "$files" "$files"
    local what=kotlin
    grep -q 'COMPILATION ERROR' "$LOG" && what=javac
    echo "$kind round $round: +$added files with $what errors ($(( $(date +%s) - r0 )) s), $(wc -l < "$files") excluded"
  done
  echo "no fixpoint after $MAX_ROUNDS rounds" >&2
  exit 1
}

MAIN_FILES=$ROOT/$BUILD_DIR/excluded-main.files
TEST_FILES=$ROOT/$BUILD_DIR/excluded-test.files
: > "$MAIN_FILES"; : > "$TEST_FILES"
if [ "$MODE" = "--keep" ]; then
  patterns "$MAIN_OUT" | grep -vxF -f <(patterns "$ALWAYS") > "$MAIN_FILES" || true
  patterns "$TEST_OUT" > "$TEST_FILES" || true
fi
# while the main code is worked out, all tests stay out
find "$ROOT/src/test/kotlin" -type f -printf '%P\n' 2>/dev/null > "$TEST_FILES.all" || true
cp "$TEST_FILES" "$TEST_FILES.keep"
cp "$TEST_FILES.all" "$TEST_FILES"
write_list "$TEST_FILES" "$TEST_WORK" "$TEST_HEADER" ""

fixpoint main compile "$MAIN_FILES" "$MAIN_WORK" "$ROOT/$BUILD_DIR/filtered-src/" "$MAIN_OUT" "$MAIN_HEADER" "$ALWAYS"

cp "$TEST_FILES.keep" "$TEST_FILES"
fixpoint test test-compile "$TEST_FILES" "$TEST_WORK" "$ROOT/$BUILD_DIR/filtered-test-src/" "$TEST_OUT" "$TEST_HEADER" ""

total=$(find "$ROOT/src/main/java" -type f \( -name '*.kt' -o -name '*.java' \) | wc -l)
inb=$(find "$ROOT/$BUILD_DIR/filtered-src" -type f \( -name '*.kt' -o -name '*.java' \) | wc -l)
tt=$(wc -l < "$TEST_FILES.all"); tin=$(find "$ROOT/$BUILD_DIR/filtered-test-src" -type f | wc -l)
echo "done in $(( $(date +%s) - t0 )) s: $inb of $total files of src/main/java and $tin of $tt test files in the build"
echo "lists: build/compile-excludes.txt, build/test-excludes.txt"
