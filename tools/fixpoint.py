#!/usr/bin/env python3
"""fixpoint.py ROOT [--apply] [--only=PREFIX,PREFIX] [--only-from=FILELIST]
Finds the largest set of first-commit sources that compiles (kotlinc then javac, like the Maven build),
iterating: drop files with errors, recompile, until stable. New (non-first-commit) files under src/main/java
are always kept; their errors are printed. With --apply, git-mv first-commit files between src/main/java and
unbuilt/src/main/java accordingly (with --only/--only-from: only those paths;
PREFIX is relative to src/main/java or to the root; FILELIST holds first-commit paths src/main/java/...). Needs ROOT/app/target/generated-sources/r (run `mvn -q -pl app generate-sources`).
Logs in /tmp/fp-<basename ROOT>/. Class paths it reads (made once):
  mvn -B -q -pl app dependency:build-classpath -Dmdep.outputFile=/tmp/main.cp -Dmdep.includeScope=compile
  /tmp/kotlinc.cp: the class path of org.jetbrains.kotlin:kotlin-compiler-embeddable:2.1.21 (dependency:build-classpath
  of a one-dependency pom)."""
import os, re, subprocess, sys, shutil

root = os.path.abspath(sys.argv[1])
apply = "--apply" in sys.argv
work = "/tmp/fp-" + os.path.basename(root)
os.makedirs(work, exist_ok=True)
MAIN_CP = open("/tmp/main.cp").read().strip()
KOTLINC_CP = open("/tmp/kotlinc.cp").read().strip()
os.chdir(root)

def git(*a):
    return subprocess.run(["git", *a], capture_output=True, text=True, check=True).stdout

first = git("rev-list", "--max-parents=0", "HEAD").split()[-1]
firsts = [p for p in git("ls-tree", "-r", "--name-only", first).splitlines()
          if p.startswith("src/main/java/") and p.endswith((".java", ".kt"))]
SPLIT = re.compile(r"\.[23]\.java$|CollectWhenStartedCollector\.2\.kt$")

def where(p):
    if os.path.exists(p):
        return p
    u = "unbuilt/" + p
    return u if os.path.exists(u) else None

cands = {}
for p in firsts:
    w = where(p)
    if w and not SPLIT.search(p):
        cands[p] = w
firstset = set(firsts)
new = []
for d, _, fs in [w for top in ("src/main/java", "stubs/src/main/java") for w in os.walk(top)]:
    for f in fs:
        p = os.path.join(d, f)
        if p.endswith((".java", ".kt")) and p not in firstset:
            new.append(p)
rdir = "app/target/generated-sources/r"
rfiles = [os.path.join(d, f) for d, _, fs in os.walk(rdir) for f in fs if f.endswith(".java")]
K = {p for p in cands if p.endswith(".kt")}
J = {p for p in cands if p.endswith(".java")}
extra = [a for a in sys.argv[2:] if not a.startswith("--")]
dropped_why = {}

def run_kotlin():
    kout = work + "/kout"
    shutil.rmtree(kout, ignore_errors=True)
    ks = [cands[p] for p in sorted(K)] + [p for p in new if p.endswith(".kt")]
    if not ks:
        os.makedirs(kout, exist_ok=True)
        return {}
    js = [cands[p] for p in sorted(J)] + [p for p in new if p.endswith(".java")] + rfiles
    with open(work + "/kargs", "w") as f:
        f.write("\n".join(["-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn", "-Xjvm-default=all-compatibility",
                           "-cp", MAIN_CP, "-d", kout] + ks + js))
    r = subprocess.run(["java", "-Xmx5g", "-cp", KOTLINC_CP, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + work + "/kargs"],
                       capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(work + "/kotlinc.out", "w").write(out)
    if not os.path.exists(work + "/kotlinc.first.out") or rnd == 1 and not ran.get("k"):
        open(work + "/kotlinc.first.out", "w").write(out); ran["k"] = 1
    errs = {}
    for m in re.finditer(r"^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+:\d+:? (?:error: )?(.*)$", out, re.M):
        if m.group(0).startswith("w:"):
            continue
        errs.setdefault(os.path.relpath(m.group(1), root), []).append(m.group(2))
    if r.returncode != 0 and not errs:
        print(out[-3000:]); sys.exit("kotlinc failed without file errors")
    return errs

def run_javac():
    jout = work + "/jout"
    shutil.rmtree(jout, ignore_errors=True); os.makedirs(jout)
    js = [cands[p] for p in sorted(J)] + [p for p in new if p.endswith(".java")] + rfiles
    open(work + "/jfiles", "w").write("\n".join(js))
    r = subprocess.run(["javac", "-J-Xmx4g", "-d", jout, "-cp", MAIN_CP + ":" + work + "/kout", "-encoding", "UTF-8", "-proc:none",
                        "-nowarn", "-Xmaxerrs", "100000", "-Xmaxwarns", "0", "-XDshould-stop.ifError=FLOW", "@" + work + "/jfiles"],
                       capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(work + "/javac.out", "w").write(out)
    if rnd == 1 and not ran.get("j"):
        open(work + "/javac.first.out", "w").write(out); ran["j"] = 1
    errs = {}
    for m in re.finditer(r"^(\S+\.java):\d+: error: (.*)$", out, re.M):
        errs.setdefault(os.path.relpath(m.group(1), root), []).append(m.group(2))
    if r.returncode != 0 and not errs:
        print(out[-3000:]); sys.exit("javac failed without file errors")
    return errs

import fcntl, time
_slot = None
while _slot is None:  # at most 3 compiles at once on this machine (memory)
    for i in range(3):
        fh = open(f"/tmp/fp.slot{i}", "w")
        try:
            fcntl.flock(fh, fcntl.LOCK_EX | fcntl.LOCK_NB); _slot = fh; break
        except OSError:
            fh.close()
    else:
        time.sleep(5)
back = {v: k for k, v in cands.items()}
ran = {}
rnd = 0
while True:
    rnd += 1
    while True:
        ke = run_kotlin()
        bad = {back.get(f, f) for f in ke}
        newbad = [f for f in bad if f not in K and f not in J]
        for f in newbad:
            print("NEW FILE ERROR (kotlin):", f, ke.get(f, ke.get(cands.get(f, ""), []))[:3])
        drop = (K | J) & bad
        if newbad and not drop:
            sys.exit("new files fail to compile; see " + work + "/kotlinc.out")
        if not drop:
            break
        for f in drop:
            dropped_why[f] = "kotlin: " + (ke.get(cands[f]) or ["?"])[0]
        K -= drop; J -= drop
        print(f"round {rnd} kotlin: dropped {len(drop)}; K={len(K)} J={len(J)}", flush=True)
    je = run_javac()
    bad = {back.get(f, f) for f in je}
    newbad = [f for f in bad if f not in J]
    for f in newbad:
        print("NEW/OTHER FILE ERROR (javac):", f, je.get(f, [])[:3])
    drop = J & bad
    if newbad and not drop:
        sys.exit("new files fail to compile; see " + work + "/javac.out")
    if not drop:
        break
    for f in drop:
        dropped_why[f] = "javac: " + (je.get(cands[f]) or ["?"])[0]
    J -= drop
    print(f"round {rnd} javac: dropped {len(drop)}; K={len(K)} J={len(J)}", flush=True)

keep = K | J
print(f"compiles: {len(keep)} of {len(cands)} candidates ({len(K)} kt, {len(J)} java)")
with open(work + "/dropped.tsv", "w") as f:
    for p, w in sorted(dropped_why.items()):
        f.write(f"{p}\t{w}\n")
only = [a.split("=", 1)[1] for a in sys.argv if a.startswith("--only=")]
onlyset = set()
for a in sys.argv:
    if a.startswith("--only-from="):
        onlyset |= {l.strip() for l in open(a.split("=", 1)[1]) if l.strip()}
def mine(p):
    if not only and not onlyset:
        return True
    return p in onlyset or any(p.startswith("src/main/java/" + o) or p.startswith(o) for o in ",".join(only).split(",") if o)
if apply:
    moves = 0
    for p in firsts:
        if not mine(p):
            continue
        w = where(p)
        if not w:
            continue
        want = p if p in keep else "unbuilt/" + p
        if w != want:
            os.makedirs(os.path.dirname(want), exist_ok=True)
            git("mv", w, want); moves += 1
    print("moved", moves)
