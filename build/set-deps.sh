#!/bin/bash
# Rewrites the flat dependency list between the DEPS markers of pom.xml from build/deps.txt (dev-time only).
set -euo pipefail
cd "$(dirname "$0")/.."
python3 build/closure.py build/deps.txt > target-deps.xml
python3 - <<'PY'
import re
pom = open("pom.xml").read()
deps = open("target-deps.xml").read()
pom = re.sub(r"(<!-- DEPS BEGIN[^\n]*\n).*?(\s*<!-- DEPS END)", lambda m: m.group(1) + deps.rstrip("\n") + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
PY
rm target-deps.xml
