#!/usr/bin/env python3
"""Build step (run by Maven in generate-sources, from the project root).

Maven copies every AAR into target/aars. This script:
  1. unpacks each AAR's classes.jar into target/classes (test-only AARs into target/test-classes);
  2. copies each AAR's res/ and changes it for Debian's aapt 1 (see PLAN.md);
  3. links src/main/res with them into target/resources.ap_ and writes R for every package;
  4. writes com/android/tools/test_config.properties so that Robolectric loads that package.
"""
import os, re, shutil, subprocess, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
AARS = os.path.join(T, "aars")
TEST_ONLY = {"monitor", "espresso-idling-resource"}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(name, aar):
    out = os.path.join(AARS, name)
    stamp = os.path.join(out, ".stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return out
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jar = os.path.join(out, "classes.jar")
    if os.path.exists(jar):
        dest = os.path.join(T, "test-classes" if name in TEST_ONLY else "classes")
        with zipfile.ZipFile(jar) as z:
            for n in z.namelist():
                if n.endswith(".class"):
                    z.extract(n, dest)
    open(stamp, "w").close()
    return out


MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)


def fix_values(text, macros):
    text = MACRO.sub("", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def fix_res(src, dst, macros):
    shutil.rmtree(dst, ignore_errors=True)
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(dst, folder, f))
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            for k, v in macros.items():
                text = text.replace("@macro/" + k, v)
            if folder.startswith("values"):
                text = fix_values(text, macros)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(dst, folder, f), "w", encoding="utf-8").write(text)


def main():
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    os.makedirs(os.path.join(T, "test-classes"), exist_ok=True)
    libs = []
    for f in sorted(os.listdir(AARS)):
        if f.endswith(".aar"):
            libs.append((f[:-4], unpack(f[:-4], os.path.join(AARS, f))))
    macros = {}
    for _, d in libs:
        for root, _, files in os.walk(os.path.join(d, "res")):
            for f in files:
                if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                    for k, v in MACRO.findall(open(os.path.join(root, f), encoding="utf-8").read()):
                        macros[k] = v.strip()
    res_dirs, packages = [], []
    for name, d in libs:
        if name in TEST_ONLY:
            continue
        manifest = open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
            fixed = os.path.join(d, "res-aapt")
            fix_res(os.path.join(d, "res"), fixed, macros)
            res_dirs.append(fixed)
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.ap_"),
            "--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as out:
        out.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        out.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        out.write("android_custom_package=com.brademex.madp2\n")


main()
