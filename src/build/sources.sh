#!/bin/bash
# Lays target/src-main as links to src/main/java less the files named in excluded-sources.txt: the compilers read it.
# args: <basedir> <build dir>
set -euo pipefail
BASE=$1; OUT=$2/src-main
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort > "$2/all-sources.txt"
grep -v '^\s*\(#\|$\)' "$BASE/excluded-sources.txt" | sed 's|^src/main/java/||' | sort > "$2/excluded.txt" || true
comm -23 "$2/all-sources.txt" "$2/excluded.txt" | while read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$BASE/src/main/java/$f" "$OUT/$f"
done
echo "sources: $(comm -23 "$2/all-sources.txt" "$2/excluded.txt" | wc -l) in the build, $(wc -l < "$2/excluded.txt") excluded"
