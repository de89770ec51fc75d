# Packs src/main/res under R.java's ids with Debian's aapt, checks aapt's R against R.java, compiles R.
set -e
R=src/main/java/com/dorvavex/twinkle/R.java
rm -rf target && mkdir target && cp -r src/main/res target/
awk 'BEGIN{print "<resources>"} /class/{t=$5} /int/{n=$4; if(t=="style") gsub("_",".",n); sub(";","",$6)
 print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\" />"} END{print "</resources>"}' $R > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I /usr/share/android-framework-res/framework-res.apk -F target/twinkle.ap_ -J target
p() { grep -o '[A-Za-z_]* *= *0x[0-9a-f]*' $1 | tr -d ' ' | sort; }
p $R > target/a; p target/R.java > target/b
M=$(comm -3 target/a target/b | wc -l)
echo "$(comm -12 target/a target/b | wc -l) passed, $M failed"
[ $M = 0 ]
javac -d target/classes $R
