# Builds, links resources at R.java's ids, checks them, runs the test.
set -e
mvn -q test-compile
M=~/.m2/repository
P=com.ralnerex.science12006
awk -v p=$P '/class [a-z]/{t=$5;sub(/\{.*/,"",t)}/ int /{sub(/;.*/,"");printf "%s:%s/%s = 0x%x\n",p,t,$4,$6}' src/main/java/com/ralnerex/science12006/R.java | sort >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link --stable-ids target/ids.txt --manifest src/main/AndroidManifest.xml -I $M/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -o target/app.ap_ target/res.zip
aapt2 dump resources target/app.ap_ | awk -v p=$P '$1=="resource"{print p":"$3" = "$2}' | sort | cmp - target/ids.txt
(cd target/test-classes && unzip -p $M/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | jar x)
mvn test
