#!/usr/bin/env python3
"""Build step (generate-sources): stages the sources that compile, unpacks the AARs that
maven-dependency-plugin copied to target/aars, and links R and the resource apk with Debian's aapt."""
import glob, os, re, shutil, subprocess, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')
classes = os.path.join(target, 'classes')
framework = '/usr/share/android-framework-res/framework-res.apk'

# 1. the sources: src/main/java less the files on build/not-yet-compiling.txt
staged = os.path.join(target, 'staged-src')
shutil.rmtree(staged, ignore_errors=True)
skip_list = os.path.join(root, 'build', 'not-yet-compiling.txt')
skip = set()
if os.path.exists(skip_list):
    skip = {l.strip() for l in open(skip_list) if l.strip() and not l.startswith('#')}
src = os.path.join(root, 'src', 'main', 'java')
for dirpath, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(dirpath, f), root)
        if rel in skip:
            continue
        out = os.path.join(staged, os.path.relpath(os.path.join(dirpath, f), src))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copy(os.path.join(dirpath, f), out)

# 2. the AARs: classes into target/classes, res fixed for aapt 1, assets merged
aar_dir = os.path.join(target, 'aars')
work = os.path.join(target, 'aar-unpacked')
assets = os.path.join(target, 'merged-assets')
os.makedirs(classes, exist_ok=True)
os.makedirs(assets, exist_ok=True)
packages, res_dirs = [], []


def unjar(data_zip):
    for n in data_zip.namelist():
        if n.endswith('/') or n in ('META-INF/MANIFEST.MF', 'module-info.class') or n.startswith('META-INF/versions/'):
            continue
        out = os.path.join(classes, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'wb') as f:
            f.write(data_zip.read(n))


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(work, name)
    if not os.path.exists(os.path.join(dest, '.done')):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        res = os.path.join(dest, 'res')
        if os.path.isdir(res):
            for d in os.listdir(res):
                m = re.search(r'-v(\d+)$', d)
                if m and int(m.group(1)) >= 31:
                    shutil.rmtree(os.path.join(res, d))
                    continue
                for f in glob.glob(os.path.join(res, d, '*.xml')):
                    text = open(f, encoding='utf-8').read()
                    text = fix_values(text) if d.startswith('values') else text.replace('"@id/', '"@+id/')
                    open(f, 'w', encoding='utf-8').write(text)
        open(os.path.join(dest, '.done'), 'w').close()
    jars = [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
    for j in jars:
        if os.path.exists(j):
            with zipfile.ZipFile(j) as z:
                unjar(z)
    manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    if os.path.isdir(os.path.join(dest, 'res')) and os.listdir(os.path.join(dest, 'res')):
        res_dirs.append(os.path.join(dest, 'res'))
    if os.path.isdir(os.path.join(dest, 'assets')):
        shutil.copytree(os.path.join(dest, 'assets'), assets, dirs_exist_ok=True)
if os.path.isdir(os.path.join(root, 'src', 'main', 'assets')):
    shutil.copytree(os.path.join(root, 'src', 'main', 'assets'), assets, dirs_exist_ok=True)

# 3. R and the resource apk
gen = os.path.join(target, 'generated-sources', 'aapt')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'),
       '-S', os.path.join(root, 'src', 'main', 'res')]
for r in res_dirs:
    cmd += ['-S', r]
cmd += ['-I', framework, '-A', assets, '-J', gen, '--extra-packages', ':'.join(sorted(set(packages))),
        '-F', os.path.join(target, 'resources.ap_')]
subprocess.run(cmd, check=True, stdout=subprocess.DEVNULL)

# 4. where Robolectric finds them
cfg = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.join(root, 'src', 'main', 'AndroidManifest.xml'))
    f.write('android_merged_assets=%s\n' % assets)
    f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
    f.write('android_custom_package=com.hub.key.fast.vpn\n')
