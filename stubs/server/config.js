// Stub server settings, from the environment with local defaults (all on 127.0.0.1).
const port = Number(process.env.STUB_PORT || 1337);
const base = (process.env.STUB_PUBLIC_URL || `http://127.0.0.1:${port}`).replace(/\/$/, '');
module.exports = {
  port,
  base,
  appId: 'YOUR_PARSE_APP_ID',
  masterKey: process.env.STUB_MASTER_KEY || 'stub-master-key',
  databaseURI: `postgres://stub@127.0.0.1:${process.env.STUB_PG_PORT || 5439}/stub`,
};
