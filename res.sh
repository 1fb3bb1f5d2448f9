set -e
cd target; rm -rf aar r; mkdir -p aar classes r
for a in "$@"; do d=aar/$(basename $a .aar); unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes; done
rm -rf aar/*/res/*-v3?
perl -0777 -i -pe '
BEGIN { for (glob "aar/*/res/values/values.xml") { open F, $_; local $/; $_ = <F>; $m{$1} = $2 while /<macro name="(\w+)">([^<]*)</g } }
s/<macro.*?<\/macro>//g;
1 while s/\@macro\/(\w+)/$m{$1}/g;
s/<id name=/<item type="id" name=/g;
s/"\@id\//"\@+id\//g;
s/<dimen name="(\w+)">([\d.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
s/<attr format="[^"]*" name="android:/<attr name="android:/g' $(find aar/*/res -name '*.xml')
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $(printf ' -S %s' aar/*/res) -J r -F app.ap_ --extra-packages $(for j in aar/*/classes.jar; do unzip -p $j; done | grep -aoE '[a-z0-9_/]+/R\$' | sort -u | sed 's#/R\$##;s#/#.#g' | grep -vx android | paste -sd:)
javac -nowarn -d classes $(find r -name R.java)
