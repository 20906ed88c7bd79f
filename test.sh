#!/bin/sh
# Plays the console as a user would; checks each job.
mvn -q compile >out 2>&1 || { cat out; exit 1; }
rm -rf plugins
pass=0 fail=0
play() { mvn -q exec:java -Dexec.mainClass=org.bukkit.Server >out 2>&1; }
check() { name=$1; shift; if grep -q "$@" out; then pass=$((pass+1)); else fail=$((fail+1)); echo "failed: $name"; fi; }

{
	echo 'Steve dies 10 64 -4 nether'
	for i in $(seq 60); do grep -q Steve out && break; sleep 1; done
	sed -i 's/^message:.*/message: Fresh/' plugins/DeathLocation/config.yml
	printf 'Alex dies 1 2 3 w\nCONSOLE pdl reload\nAlex dies 1 2 3 w\nBob pdl lookup Steve\nCONSOLE pdl\n'
} | play
check start permission-message plugins/DeathLocation/config.yml
check death 'Steve\] [^&]cYou died at [^&]e10 64 -4'
check reload -z 'Alex\] [^&]cYou died.*Alex\] Fresh'
check permission 'Bob\] [^&]cYou do not have permission'
check no-subcommand 'CONSOLE\] /pdl lookup <playername>'

printf 'CONSOLE pdl lookup Steve\nCONSOLE pdl lookup Nobody\nCONSOLE pdl lookup\n' | play
check lookup-after-restart -z 'X: 10.*Y: 64.*Z: -4.*World: nether'
check unknown-player "hasn't died before"
check no-name 'CONSOLE\] /pdl lookup <playername>'

echo "$pass passed, $fail failed"
[ $fail = 0 ]
