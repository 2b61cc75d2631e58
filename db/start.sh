#!/usr/bin/env bash
# Starts the project's database as the helpers expect it: MariaDB on 127.0.0.1:8889, user root,
# password root, database Project (db/schema.sql). Installs mariadb-server when it is missing and
# keeps its data in db/data, so a second run loses nothing.
set -eu
cd "$(dirname "$0")"
data="$PWD/data"
client() { mariadb --protocol=tcp -h127.0.0.1 -P8889 -uroot -proot "$@"; }
up() { client -e 'SELECT 1' >/dev/null 2>&1; }

if ! up; then
	if ! command -v mariadbd >/dev/null; then
		apt-get update -q
		DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
	fi
	first=no
	if [ ! -d "$data/mysql" ]; then
		mkdir -p "$data"
		mariadb-install-db --user=root --datadir="$data" >"$data/install.log" 2>&1
		first=yes
	fi
	mariadbd --user=root --datadir="$data" --bind-address=127.0.0.1 --port=8889 \
		--socket="$data/mariadb.sock" --pid-file="$data/mariadb.pid" >"$data/server.log" 2>&1 &
	for i in $(seq 60); do
		mariadb-admin --socket="$data/mariadb.sock" -uroot ping >/dev/null 2>&1 && break
		mariadb-admin --protocol=tcp -h127.0.0.1 -P8889 -uroot -proot ping >/dev/null 2>&1 && break
		sleep 1
	done
	if [ "$first" = yes ]; then
		mariadb --socket="$data/mariadb.sock" -uroot -e "SET PASSWORD FOR root@localhost = PASSWORD('root');"
	fi
	up || { echo "db/start.sh: the database did not come up on 127.0.0.1:8889 (see $data/server.log)" >&2; exit 1; }
fi
client <schema.sql
echo "db/start.sh: database Project is up on 127.0.0.1:8889"
