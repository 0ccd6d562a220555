#!/usr/bin/env bash
# Starts the app under Robolectric (the app's host here), the way Android starts it: builds, starts the
# REST stand-in (stubs/server) in-process when asked, creates VeroApp (VeroApp.onCreate), resolves the
# launcher intent through src/main/AndroidManifest.xml, runs that activity and follows its routing (no
# tenant: landing page; no login: login screen; logged in: the working-order list), runs each sync that the
# app requests through the manifest's sync service (the sync framework's part), and writes what is on the
# screen to OUT/screen.txt (visible texts) and OUT/screen.png.
#
#   build/start.sh [--tenant NAME] [--url URL] [--pnr N] [--logged-in] [--server PORT]
#                  [--user NAME --password SECRET] [--seed FILE] [--out DIR] [--build-dir DIR] [--hops N]
#
#   --tenant, --url, --pnr, --logged-in  stored before the start as Prefs stores them (principal,
#                                         externalUrl, pnr, loginVerified)
#   --server PORT   starts the REST stand-in on 127.0.0.1:PORT; --url defaults to it
#   --user/--password  logs in through the app's own login call (OAuthRepository.fetchToken) before the
#                   launcher starts (with --server: also the stand-in's password)
#   --seed FILE     office data the stand-in starts with (its seed setting: {"table": [rows]}, see README)
#   --out DIR       where screen.txt and screen.png go (default BUILD_DIR/start)
#   --build-dir DIR Maven build directory (default target)
#
# Example: build/start.sh --server 8089 --tenant demo --user demo --password secret
set -euo pipefail
cd "$(dirname "$0")/.."

BUILD_DIR=target
OUT=
PROPS=()
while [ $# -gt 0 ]; do
  case "$1" in
    --tenant)    PROPS+=("-Dstart.tenant=$2"); shift 2 ;;
    --url)       PROPS+=("-Dstart.url=$2"); shift 2 ;;
    --pnr)       PROPS+=("-Dstart.pnr=$2"); shift 2 ;;
    --logged-in) PROPS+=("-Dstart.loggedIn=true"); shift ;;
    --server)    PROPS+=("-Dstart.server=$2"); shift 2 ;;
    --user)      PROPS+=("-Dstart.user=$2"); shift 2 ;;
    --password)  PROPS+=("-Dstart.password=$2"); shift 2 ;;
    --hops)      PROPS+=("-Dstart.hops=$2"); shift 2 ;;
    --seed)      PROPS+=("-Dstart.seed=$(cd "$(dirname "$2")" && pwd)/$(basename "$2")"); shift 2 ;;
    --out)       OUT=$2; shift 2 ;;
    --build-dir) BUILD_DIR=$2; shift 2 ;;
    -h|--help)   sed -n '2,19p' "$0"; exit 0 ;;
    *) echo "unknown option: $1 (see --help)" >&2; exit 2 ;;
  esac
done
OUT=${OUT:-$BUILD_DIR/start}
mkdir -p "$BUILD_DIR" "$OUT"
OUT=$(cd "$OUT" && pwd)

# The start runner is a test class; it runs even while build/test-excludes.txt still lists it.
EXCLUDES=$(pwd)/$BUILD_DIR/start-test-excludes.txt
grep -v '^de/velnenia/scaffolding/start/' build/test-excludes.txt > "$EXCLUDES" || true

rm -f "$OUT/screen.txt" "$OUT/screen.png"
mvn -B -q -Dbuild.dir="$BUILD_DIR" -Dtest.excludes="$EXCLUDES" \
    -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.out="$OUT" "${PROPS[@]}" test

echo "screen: $OUT/screen.txt $OUT/screen.png"
cat "$OUT/screen.txt"
