#!/usr/bin/env python3
"""Unpacks the AARs that build/libs depends on and runs Debian's aapt over the app's and their resources.

Usage: aapt.py <project root> <build/libs target dir>
- every AAR's classes.jar and libs/*.jar go into <target>/classes (this module's jar);
- aapt (v1, API 29 framework) makes one R per package into <target>/generated-sources/r and the
  resource package <target>/resources.ap_;
- <target>/classes/com/android/tools/test_config.properties tells Robolectric where manifest and
  resources are.
The AARs' values are rewritten where aapt v1 can't read what aapt2 writes.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

root, target = sys.argv[1], sys.argv[2]
app_res = os.path.join(root, 'src/main/res')
app_assets = os.path.join(root, 'src/main/assets')
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
framework = '/usr/share/android-framework-res/framework-res.apk'
aar_dir = os.path.join(target, 'aars')
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources/r')

aars = [p for p in open(os.path.join(target, 'aars.txt')).read().strip().split(os.pathsep) if p]


def unpack_jar(data_or_path):
    with zipfile.ZipFile(data_or_path) as z:
        for n in z.namelist():
            if n.endswith('/') or n.endswith('module-info.class'):
                continue
            if n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                continue
            out = os.path.join(classes, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


def fix_values(path):
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
    new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
    new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)


def unpack_aars():
    stamp = os.path.join(aar_dir, 'stamp')
    key = hashlib.sha1('\n'.join(aars).encode()).hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    shutil.rmtree(aar_dir, ignore_errors=True)
    os.makedirs(aar_dir)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(aar_dir, name)
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    import io
                    unpack_jar(io.BytesIO(z.read(n)))
                elif n == 'AndroidManifest.xml' or (n.startswith('res/') and not n.endswith('/')):
                    folder = n.split('/')[1] if n.startswith('res/') else ''
                    m = re.search(r'-v(\d+)$', folder)
                    if m and int(m.group(1)) >= 30:
                        continue
                    out = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(z.read(n))
        for dp, _, fs in os.walk(os.path.join(dest, 'res')):
            if os.path.basename(dp).startswith('values'):
                for f in fs:
                    fix_values(os.path.join(dp, f))
    expand_macros()
    open(stamp, 'w').write(key)


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')


def expand_macros():
    """aapt v1 has no <macro>: put each macro's value where @macro/name stands."""
    files = [os.path.join(dp, f) for dp, _, fs in os.walk(aar_dir) for f in fs if f.endswith('.xml')]
    macros = {}
    for path in files:
        macros.update(MACRO.findall(open(path, encoding='utf-8').read()))
    def value(name, depth=0):
        v = macros[name]
        return value(v[len('@macro/'):], depth + 1) if v.startswith('@macro/') and depth < 10 else v
    for path in files:
        text = open(path, encoding='utf-8').read()
        if '<macro' not in text and '@macro/' not in text:
            continue
        text = MACRO.sub('', text)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: value(m.group(1)), text)
        open(path, 'w', encoding='utf-8').write(text)


def lstar_package():
    """The API 29 framework lacks android:lStar (API 31), which newer AARs name: a tiny extra framework
    package gives it its real id."""
    base = os.path.join(target, 'lstar')
    apk = os.path.join(base, 'lstar.apk')
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(base, 'res/values'), exist_ok=True)
    with open(os.path.join(base, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(base, 'res/values/public.xml'), 'w') as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                '  <public type="attr" name="lStar" id="0x0101055d"/>\n</resources>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(base, 'AndroidManifest.xml'),
                    '-S', os.path.join(base, 'res'), '-F', apk], check=True)
    return apk


def package_of(manifest_path):
    m = re.search(r'package="([^"]+)"', open(manifest_path, encoding='utf-8').read())
    return m.group(1) if m else None


def res_dirs():
    out = []
    for name in sorted(os.listdir(aar_dir)):
        d = os.path.join(aar_dir, name)
        if os.path.isdir(os.path.join(d, 'res')):
            out.append((d, package_of(os.path.join(d, 'AndroidManifest.xml'))))
        elif os.path.isfile(os.path.join(d, 'AndroidManifest.xml')):
            out.append((None, package_of(os.path.join(d, 'AndroidManifest.xml'))))
    return out


def ids_file(dirs):
    """aapt v1 can't resolve an @+id/ that is only made later: declare every one up front."""
    ids = set()
    for d in dirs:
        for dp, _, fs in os.walk(d):
            for f in fs:
                if f.endswith('.xml'):
                    ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()))
    out = os.path.join(target, 'ids-res/values')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write('</resources>\n')
    return os.path.dirname(out)


def tree_key(*paths):
    h = hashlib.sha1()
    for p in paths:
        if os.path.isfile(p):
            st = os.stat(p)
            h.update(f'{p}{st.st_mtime_ns}{st.st_size}'.encode())
        for dp, ds, fs in os.walk(p):
            ds.sort()
            for f in sorted(fs):
                st = os.stat(os.path.join(dp, f))
                h.update(f'{dp}/{f}{st.st_mtime_ns}{st.st_size}'.encode())
    return h.hexdigest()


def run_aapt():
    libs = res_dirs()
    key = tree_key(app_res, app_assets, manifest, os.path.join(aar_dir, 'stamp'))
    stamp = os.path.join(target, 'aapt.stamp')
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(gen):
        return
    lib_res = [os.path.join(d, 'res') for d, _ in libs if d]
    ids = ids_file([app_res] + lib_res)
    packages = sorted({p for _, p in libs if p})
    out = os.path.join(target, 'r-tmp')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', framework, '-I', lstar_package(), '-S', app_res]
    for r in lib_res:
        cmd += ['-S', r]
    if os.path.isdir(app_assets):
        cmd += ['-A', app_assets]
    cmd += ['-S', ids, '-J', out, '--extra-packages', ':'.join(packages),
            '-F', os.path.join(target, 'resources.ap_')]
    res = subprocess.run(cmd, capture_output=True, text=True)
    if res.returncode != 0:
        sys.stderr.write(res.stdout + res.stderr)
        sys.exit(res.returncode)
    # Copy only what changed, so javac recompiles only those R classes.
    for dp, _, fs in os.walk(out):
        for f in fs:
            src = os.path.join(dp, f)
            dst = os.path.join(gen, os.path.relpath(src, out))
            data = open(src, 'rb').read()
            if not os.path.exists(dst) or open(dst, 'rb').read() != data:
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                open(dst, 'wb').write(data)
    open(stamp, 'w').write(key)


os.makedirs(classes, exist_ok=True)
unpack_aars()
run_aapt()
props = os.path.join(classes, 'com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(props), exist_ok=True)
with open(props, 'w') as f:
    f.write(f'android_merged_manifest={manifest}\n')
    f.write(f'android_resource_apk={os.path.join(target, "resources.ap_")}\n')
    f.write('android_custom_package=de.zalnolor.zuhauseplus\n')
