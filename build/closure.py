#!/usr/bin/env python3
"""Walks the poms of the roots in build/deps.txt (highest version wins, as Gradle does) and prints
the flat closure as pom.xml <dependency> elements. Poms are fetched by Maven into the local repo.
Dev-time only: build/set-deps.sh runs it."""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]

def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def fetch(coords):
    missing = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not missing:
        return
    once = list({(g, a): (g, a, v) for g, a, v in missing}.values())
    if len(once) < len(missing):
        fetch([c for c in missing if c not in once])
    missing = once
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in missing)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    f'<groupId>x</groupId><artifactId>x</artifactId><version>1</version>'
                    f'<dependencies>{deps}</dependencies></project>')
        subprocess.run(["mvn", "-B", "-q", "dependency:resolve"], cwd=d, check=True,
                       stdout=sys.stderr)

def read(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    packaging = (root.findtext(NS + "packaging") or "jar").strip()
    out = []
    deps = root.find(NS + "dependencies")
    for d in (deps if deps is not None else []):
        scope = (d.findtext(NS + "scope") or "compile").strip()
        if scope not in ("compile", "runtime") or (d.findtext(NS + "optional") or "") == "true":
            continue
        dv = (d.findtext(NS + "version") or "").strip().strip("[]")
        if "${" in dv:
            dv = v
        if not dv:
            continue
        out.append((d.findtext(NS + "groupId").strip(), d.findtext(NS + "artifactId").strip(), dv))
    return packaging, out

def main():
    roots = [tuple(l.strip().split(":")) for l in open(sys.argv[1]) if l.strip() and not l.startswith("#")]
    best = {}
    queue = roots
    while queue:
        fetch(queue)
        nxt = []
        for g, a, v in queue:
            key = (g, a)
            if key in best and vkey(best[key][0]) >= vkey(v):
                continue
            packaging, deps = read(g, a, v)
            best[key] = (v, packaging)
            nxt += deps
        queue = list(dict.fromkeys(nxt))
    for (g, a), (v, packaging) in sorted(best.items()):
        if packaging == "pom":
            continue
        t = "<type>aar</type>" if packaging == "aar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}\n"
              f"      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

main()
