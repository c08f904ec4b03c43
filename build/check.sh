#!/usr/bin/env bash
# Quick compile check without Maven: regenerates R with aapt, then javac over every main source
# (src/main/java, stubs/libs, R) into a temporary folder. Prints javac's errors.
# Needs one `mvn -B test-compile` (or generate-sources) done before, for the AARs and target/classpath.txt.
# Usage: build/check.sh [--tests] [grep-pattern for the error lines to show]
set -uo pipefail
cd "$(dirname "$0")/.."
[ -f target/classpath.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >/dev/null
tests=0; [ "${1:-}" = "--tests" ] && { tests=1; shift; }
out=$(mktemp -d /tmp/check.XXXXXX)
( flock 9; bash build/android-res.sh && cp -r target/generated-sources/r "$out/r" ) 9>/tmp/bjnews-aapt.lock || { echo "aapt failed"; exit 1; }
find src/main/java stubs/libs "$out/r" -name '*.java' 2>/dev/null | grep -v 'LiveDetailActivity\$' > "$out/files"
if [ $tests = 1 ]; then find src/test/java stubs/server -name '*.java' 2>/dev/null >> "$out/files"; fi
javac -nowarn -encoding UTF-8 -source 8 -target 8 -proc:none -Xmaxerrs 100000 \
  -cp "target/classes:target/test-classes:$(cat target/classpath.txt)" -d "$out/classes" @"$out/files" > "$out/log" 2>&1
rc=$?
grep -E '\.java:[0-9]+: error' "$out/log" | sed "s|$PWD/||" | grep -E "${1:-.}" || true
echo "errors: $(grep -c ': error' "$out/log") (full log: $out/log) rc=$rc"
