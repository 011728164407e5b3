#!/usr/bin/env python3
"""The Android part of the build, run by Maven before the compilers (generate-sources).

1. Copies src/main/java to target/src, less the files that build/excluded.txt lists.
2. Unpacks the AARs that Maven copied to target/aars (target/aars-test): classes.jar and
   libs/*.jar into target/classes (target/test-classes).
3. Links the app's res/ and a rewritten copy of each AAR's res/ with Debian's aapt into
   target/resources.ap_ (what Robolectric loads), and compiles an R class for the app, for
   com.synevik.library and for each AAR's package (from the AAR's R.txt, with the linked ids)
   into target/classes.
4. Writes Robolectric's test_config.properties.
5. Copies the database package for Room's processing-only pass (pom.xml, execution room); run as
   `prepare.py room` after that pass, drops from its output what src/main/java already holds.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
MAIN = os.path.join(ROOT, "src", "main")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.obmenix.dekraopelapp", "com.synevik.library"]


def excluded():
    names = set()
    for line in open(os.path.join(ROOT, "build", "excluded.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            names.add(line)
    return names


def copy_sources():
    out = os.path.join(T, "src")
    shutil.rmtree(out, ignore_errors=True)
    skip = excluded()
    src = os.path.join(MAIN, "java")
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel not in skip:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(d, f), os.path.join(out, rel))


def room_sources():
    """The database package, for Room's processing-only pass, into target/room-src (mtimes kept, so that pass runs when
    it changed), less the first commit's generated files and less CatchPhotoDatabase's autoMigrations: Room builds
    those from the old versions' exported schemas, which the project doesn't have; the first commit holds their impls."""
    out = os.path.join(T, "room-src", "com", "obmenix", "catchapp", "db")
    shutil.rmtree(os.path.join(T, "room-src"), ignore_errors=True)
    shutil.copytree(os.path.join(T, "src", "com", "obmenix", "catchapp", "db"), out,
                    ignore=shutil.ignore_patterns("*_Impl.java"))
    path = os.path.join(out, "CatchPhotoDatabase.java")
    text, stat = open(path, encoding="utf-8").read(), os.stat(path)
    open(path, "w", encoding="utf-8").write(re.sub(r",\s*autoMigrations = \{.*?\n    \}", "", text, count=1, flags=re.S))
    os.utime(path, ns=(stat.st_atime_ns, stat.st_mtime_ns))


def drop_generated():
    """Room's output less the files that src/main/java holds (the first commit's generated files are built)."""
    gen = os.path.join(T, "generated-sources", "room")
    for d, _, files in os.walk(gen):
        for f in files:
            if os.path.exists(os.path.join(MAIN, "java", os.path.relpath(os.path.join(d, f), gen))):
                os.remove(os.path.join(d, f))


def unpack(aar_dir, classes):
    """Unzips each AAR once; its jars go into the classes folder. Returns {aar name: folder}."""
    found = {}
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        folder = os.path.join(T, "aar", name)
        found[name] = folder
        stamp = os.path.join(folder, ".unpacked")
        if os.path.exists(stamp) and os.path.exists(os.path.join(classes, ".aar-" + name)):
            continue
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        os.makedirs(classes, exist_ok=True)
        for jar in [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if not re.match(r"META-INF/.*\.(SF|RSA|DSA)$", member):
                            z.extract(member, classes)
        open(stamp, "w").close()
        open(os.path.join(classes, ".aar-" + name), "w").close()
    return found


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+):", out))


def qualifier_too_new(folder):
    return any(re.fullmatch(r"v(\d+)", p) and int(p[1:]) >= 30 for p in folder.split("-")[1:])


def rewrite_res(src, dst, fw_attrs):
    """A copy of an AAR's res/ that Debian's aapt (v1) can link."""
    shutil.rmtree(dst, ignore_errors=True)
    texts = {}
    for folder in os.listdir(src):
        if qualifier_too_new(folder):
            continue
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(folder, f)
            if f.endswith(".xml"):
                texts[path] = open(os.path.join(src, path), encoding="utf-8").read()
            else:
                os.makedirs(os.path.join(dst, folder), exist_ok=True)
                shutil.copy(os.path.join(src, path), os.path.join(dst, path))
    macros, fractions = {}, set()
    for path, text in texts.items():
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[m.group(1)] = m.group(2).strip()
        fractions.update(re.findall(r'<dimen name="([^"]+)">[-\d.]+%</dimen>', text))

    def styleable(m):
        seen, parts = set(), []
        for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
            attr = a.group(0)
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name in seen or (name.startswith("android:") and name[8:] not in fw_attrs):
                continue
            seen.add(name)
            if name.startswith("android:"):
                attr = re.sub(r'\s+format="[^"]*"', "", attr)
            parts.append(attr)
        return m.group(1) + "".join(parts) + "</declare-styleable>"

    for path, text in texts.items():
        folder = path.split(os.sep)[0]
        text = re.sub(r'<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
        for _ in range(5):
            text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
        for f in fractions:
            text = text.replace('@dimen/%s<' % f, '@fraction/%s<' % f).replace('"@dimen/%s"' % f, '"@fraction/%s"' % f)
        if folder.startswith("values"):
            text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>', r'<item type="fraction" name="\1">\2</item>', text)
            text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
        else:
            text = text.replace('"@id/', '"@+id/')
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        with open(os.path.join(dst, path), "w", encoding="utf-8") as out:
            out.write(text)


def app_res(dst):
    """The app's res/ with navigation/ linked as xml/ (aapt v1 has no navigation type)."""
    shutil.rmtree(dst, ignore_errors=True)
    src = os.path.join(MAIN, "res")
    graphs = []
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            folder = rel.split(os.sep)[0]
            target = os.path.join(dst, "xml" + folder[10:] if folder.startswith("navigation") else folder,
                                  *rel.split(os.sep)[1:])
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if folder.startswith("navigation"):
                graphs.append(f[:-4])
            if f.endswith(".xml"):
                text = open(os.path.join(d, f), encoding="utf-8").read().replace("@navigation/", "@xml/")
                if not folder.startswith("values"):
                    text = text.replace('"@id/', '"@+id/')
                open(target, "w", encoding="utf-8").write(text)
            else:
                shutil.copy(os.path.join(d, f), target)
    return graphs


def read_rtxt(path):
    ints, arrays = {}, {}
    for line in open(path, encoding="utf-8"):
        p = line.split(None, 3)
        if p[0] == "int[]":
            arrays[p[2]] = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", p[3])]
        else:
            ints[(p[1], p[2])] = int(p[3], 0)
    return ints, arrays


def library_r(package, rtxt, linked):
    """R.java for a library package: its R.txt's names with the linked ids."""
    ints, arrays = read_rtxt(rtxt)
    classes = {}
    for (t, n), v in ints.items():
        if t == "styleable":
            continue
        classes.setdefault(t, []).append("public static final int %s = 0x%08x;" % (n, linked.get((t, n), 0)))
    owned = {}  # styleable name -> [(new attr id, index field name)]
    for (t, n), v in ints.items():
        if t != "styleable":
            continue
        cuts = [i for i, c in enumerate(n) if c == "_" and n[:i] in arrays]
        if not cuts or v >= len(arrays[n[:cuts[-1]]]):
            continue
        name = n[:cuts[-1]]
        old = arrays[name][v]
        # AARs' R.txt give 0x0 for their own attrs: those are found by the index field's name
        new = old if 0 < old < 0x7f000000 else linked.get(("attr", n[cuts[-1] + 1:]), 0)
        owned.setdefault(name, []).append((new, n))
    for name in arrays:
        entries = sorted(owned.get(name, []))
        classes.setdefault("styleable", []).append(
            "public static final int[] %s = { %s };" % (name, ", ".join("0x%08x" % e[0] for e in entries)))
        for i, (_, n) in enumerate(entries):
            classes["styleable"].append("public static final int %s = %d;" % (n, i))
    body = "".join("  public static final class %s {\n    %s\n  }\n" % (t, "\n    ".join(f)) for t, f in classes.items())
    return "package %s;\n\npublic final class R {\n%s}\n" % (package, body)


def resources():
    fw = framework_attrs()
    aars = unpack(os.path.join(T, "aars"), os.path.join(T, "classes"))
    unpack(os.path.join(T, "aars-test"), os.path.join(T, "test-classes"))
    libs = []  # (package, res dir or None, R.txt)
    for name, folder in aars.items():
        manifest = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(folder, "res")
        fixed = os.path.join(T, "aar-res", name)
        if os.path.isdir(res) and os.listdir(res):
            if not os.path.exists(fixed + ".done"):
                rewrite_res(res, fixed, fw)
                open(fixed + ".done", "w").close()
        else:
            fixed = None
        libs.append((package, fixed, os.path.join(folder, "R.txt")))
    graphs = app_res(os.path.join(T, "app-res"))
    inputs = hashlib.sha1()
    for d, _, files in sorted(os.walk(os.path.join(T, "app-res"))):
        for f in sorted(files):
            inputs.update(f.encode() + open(os.path.join(d, f), "rb").read())
    inputs.update(open(os.path.join(MAIN, "AndroidManifest.xml"), "rb").read())
    inputs.update(repr(sorted(aars)).encode() + open(__file__, "rb").read())
    stamp = os.path.join(T, "r-classes.sha1")
    if os.path.exists(stamp) and open(stamp).read() == inputs.hexdigest():
        return
    # Resource ids are constants that javac inlines: with new ids every class is compiled again.
    for classes in ("classes", "test-classes"):
        for package in ("com/obmenix", "com/synevik", "standin", "META-INF/main.kotlin_module"):
            path = os.path.join(T, classes, package)
            shutil.rmtree(path, ignore_errors=True) if os.path.isdir(path) else None
    shutil.rmtree(os.path.join(T, "maven-status"), ignore_errors=True)
    gen, symbols = os.path.join(T, "gen-r"), os.path.join(T, "r-symbols")
    for d in (gen, symbols):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    cmd = ["aapt", "package", "-f", "-m", "-J", gen, "-M", os.path.join(MAIN, "AndroidManifest.xml"),
           "-S", os.path.join(T, "app-res")]
    for _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    if os.path.isdir(os.path.join(MAIN, "assets")):
        cmd += ["-A", os.path.join(MAIN, "assets")]
    cmd += ["--auto-add-overlay", "--extra-packages", ":".join(APP_PACKAGES[1:]), "-I", FRAMEWORK,
            "-F", os.path.join(T, "resources.ap_"), "--output-text-symbols", symbols]
    subprocess.run(cmd, check=True)
    linked, _ = read_rtxt(os.path.join(symbols, "R.txt"))
    linked = {k: v for k, v in linked.items() if k[0] != "styleable"}
    navigation = "  public static final class navigation {\n%s  }\n" % "".join(
        "    public static final int %s = 0x%08x;\n" % (g, linked[("xml", g)]) for g in graphs)
    sources = []
    for package in APP_PACKAGES:
        path = os.path.join(gen, *package.split("."), "R.java")
        text = open(path, encoding="utf-8").read()
        text = text.replace("public final class R {", "public final class R {\n" + navigation, 1)
        open(path, "w", encoding="utf-8").write(text)
        sources.append(path)
    done = set(APP_PACKAGES)
    for package, _, rtxt in libs:
        if package in done or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        done.add(package)
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w", encoding="utf-8").write(library_r(package, rtxt, linked))
        sources.append(path)
    with open(os.path.join(T, "r-sources.txt"), "w") as f:
        f.write("\n".join(sources))
    subprocess.run(["javac", "-nowarn", "-d", os.path.join(T, "classes"), "@" + os.path.join(T, "r-sources.txt")],
                   check=True)
    open(stamp, "w").write(inputs.hexdigest())


def test_config():
    folder = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    assets = os.path.join(MAIN, "assets")
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(MAIN, "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % (assets if os.path.isdir(assets) else os.path.join(T, "no-assets")))
        f.write("android_custom_package=%s\n" % APP_PACKAGES[0])
    os.makedirs(os.path.join(T, "no-assets"), exist_ok=True)


if __name__ == "__main__" and sys.argv[1:] == ["room"]:
    drop_generated()
elif __name__ == "__main__":
    copy_sources()
    room_sources()
    resources()
    test_config()
