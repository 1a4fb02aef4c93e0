// Stub server: loads the sample data into a running server (idempotent; the start script runs it):
// class permissions (master key only for the server's own classes), app config (minimum app
// version, store url) and the sample users of data/users.json with their credits, devices, purchases.
const { port, appId, masterKey } = require('./config');
const cat = require('./catalogue');
const { users } = require('./data/users.json');

async function api(method, path, body) {
  const res = await fetch(`http://127.0.0.1:${port}/parse${path}`, { method, body: body && JSON.stringify(body),
    headers: { 'X-Parse-Application-Id': appId, 'X-Parse-Master-Key': masterKey, 'Content-Type': 'application/json' } });
  const json = await res.json();
  if (res.ok) return json;
  if (json.code === 103) return null; // no such class yet
  throw new Error(`${method} ${path}: ${JSON.stringify(json)}`);
}
const pointer = id => ({ __type: 'Pointer', className: '_User', objectId: id });
const date = d => ({ __type: 'Date', iso: d.toISOString() });

async function main() {
  const closed = { find: {}, count: {}, get: {}, create: {}, update: {}, delete: {}, addField: {}, protectedFields: {} };
  for (const cls of ['RestrictedData', 'Purchase', 'Playlist', 'Device']) {
    const exists = await api('GET', `/schemas/${cls}`);
    await api(exists ? 'PUT' : 'POST', `/schemas/${cls}`, { className: cls, classLevelPermissions: closed });
  }
  const config = (await api('GET', '/config')).params || {};
  const missing = Object.fromEntries(Object.entries(cat.c.appConfig).filter(([k]) => !(k in config)));
  if (Object.keys(missing).length) await api('PUT', '/config', { params: missing });

  for (const u of users) {
    const where = encodeURIComponent(JSON.stringify({ username: u.email }));
    if ((await api('GET', `/users?where=${where}`)).results.length) continue;
    const { objectId } = await api('POST', '/users', { username: u.email, email: u.email, password: u.password });
    await api('PUT', `/users/${objectId}`, { emailVerified: true });
    const expiry = u.expiresInDays != null && date(new Date(Date.now() + u.expiresInDays * 86400000));
    await api('POST', '/classes/RestrictedData', { user: pointer(objectId), credits: u.credits || 0, deviceLimit: u.deviceLimit || 3,
      enablePrinting: true, ...(u.institutionId && { institutionId: u.institutionId, memberAccountExpiryDate: expiry }) });
    for (const d of u.devices || []) await api('POST', '/classes/Device', { user: pointer(objectId), ...d, lastLaunchedAt: date(new Date()) });
    for (const hk of u.purchases || []) {
      const unit = cat.units.get(hk);
      await api('POST', '/classes/Purchase', { user: pointer(objectId), salesUnitReference: hk, partReference: unit.part, price: u.institutionId ? 0 : unit.salesPrice, type: 'standard',
        workVariants: unit.items.map(wv => ({ hk: wv.hk, version: wv.parts.find(p => p.part === unit.part).version })) });
    }
    console.log(`sample user ${u.email} created`);
  }
}

main().catch(e => { console.error(e.message); process.exit(1); });
