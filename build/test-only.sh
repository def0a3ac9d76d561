#!/usr/bin/env bash
# Quick test run for parallel work: recompiles only the tests (main classes as the last full build left them).
# Usage: bash build/test-only.sh TestPattern ; log in /tmp/test-only-$$.log
cd "$(dirname "$0")/.."
exec 9>/tmp/build.lock
flock 9
log=/tmp/test-only-$$.log
mvn -B -o org.jetbrains.kotlin:kotlin-maven-plugin:1.9.24:test-compile@test-compile resources:testResources surefire:test -Dtest="$1" -Dsurefire.failIfNoSpecifiedTests=false > $log 2>&1; rc=$?
grep -E "Tests run:|FAIL|^e: |\[ERROR\] /" $log | head -30
echo "rc=$rc log=$log"
