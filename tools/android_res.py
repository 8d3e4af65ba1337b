#!/usr/bin/env python3
"""Puts the AARs' classes on the classpath and makes R.java and the resource apk with Debian's
aapt (run by Maven in generate-sources, over the AARs that it copied to target/aars).

Each AAR's classes.jar is unpacked into target/classes, which is on the compile and test classpath.
Debian's framework-res is Android 10's, so the AARs' resource folders are not compiled whole:
from each AAR only the ids its R.txt names and the strings, bools and integers of its values.xml
(and its styles that set only framework attributes, such as compose ui's dialog window themes)
are taken, enough for the libraries' R classes and the values they read.
Writes target/generated-sources/r, target/rifq-resources.apk and the test_config.properties that
Robolectric reads from the test classpath.
"""
import io, os, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

framework_res = sys.argv[1]
target = "target"
aars = os.path.join(target, "aars")
ANDROID = "{http://schemas.android.com/apk/res/android}"
ET.register_namespace("xliff", "urn:oasis:names:tc:xliff:document:1.2")
ET.register_namespace("tools", "http://schemas.android.com/tools")

packages, ids, values = [], set(), {}


def framework_only_style(element):
    """A style with no parent whose items set framework attributes to plain values."""
    return element.tag == "style" and element.get("parent") is None and "." not in element.get("name") and \
        all(i.get("name").startswith("android:") and not (i.text or "").strip().startswith(("@", "?")) for i in element)


for name in sorted(os.listdir(aars)):
    aar = zipfile.ZipFile(os.path.join(aars, name))
    entries = set(aar.namelist())
    if "classes.jar" in entries:
        with zipfile.ZipFile(io.BytesIO(aar.read("classes.jar"))) as classes:
            classes.extractall(os.path.join(target, "classes"))
    r_txt = aar.read("R.txt").decode("utf-8") if "R.txt" in entries else ""
    if not r_txt.strip():
        continue
    package = ET.fromstring(aar.read("AndroidManifest.xml")).get("package")
    if package not in packages:
        packages.append(package)
    for line in r_txt.splitlines():
        parts = line.split()
        if len(parts) >= 3 and parts[1] == "id":
            ids.add(parts[2])
    if "res/values/values.xml" in entries:
        for element in ET.fromstring(aar.read("res/values/values.xml")):
            if element.tag in ("string", "bool", "integer") or framework_only_style(element):
                values.setdefault((element.tag, element.get("name")), element)

resources = ET.Element("resources")
for name in sorted(ids):
    ET.SubElement(resources, "item", {"type": "id", "name": name})
for key in sorted(values):
    resources.append(values[key])
library_values = os.path.join(target, "aar-res", "values")
os.makedirs(library_values, exist_ok=True)
ET.ElementTree(resources).write(os.path.join(library_values, "values.xml"), encoding="utf-8",
                                xml_declaration=True)

r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(r_dir, exist_ok=True)
apk = os.path.abspath(os.path.join(target, "rifq-resources.apk"))
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
           "-S", os.path.join(target, "aar-res"), "-I", framework_res, "-J", r_dir, "-F", apk,
           "--extra-packages", ":".join(p for p in packages if p != "net.draletec.rifq")]
if os.path.isdir("src/main/assets"):
    command += ["-A", "src/main/assets"]
subprocess.run(command, check=True)

config_dir = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, "test_config.properties"), "w") as config:
    config.write(f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n")
    config.write(f"android_resource_apk={apk}\n")
    config.write(f"android_merged_assets={os.path.abspath('src/main/assets')}\n")
    config.write("android_custom_package=net.draletec.rifq\n")
