#!/usr/bin/env bash
# Serialised compile for parallel work: one build at a time in this tree.
# Usage: bash build/check.sh [maven goal, default: compile]; full log in /tmp/check-last.log.
cd "$(dirname "$0")/.."
exec 9>/tmp/build.lock
flock 9
mvn -B -o ${1:-compile} > /tmp/check-last.log 2>&1; rc=$?
grep -E "^e: |\[ERROR\] /|error:" /tmp/check-last.log | sed 's|file:///work/main/||; s|/work/main/||' | sort -u > /tmp/check-errors.txt
cp /tmp/check-last.log /tmp/check-$$.log
echo "rc=$rc; $(wc -l < /tmp/check-errors.txt) error lines in /tmp/check-errors.txt (log /tmp/check-$$.log)"
