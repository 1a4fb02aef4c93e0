// Stub server cloud code: one cloud function per method of the app's ParseFunctionApi (same name),
// working on stored data. Classes (master key only): RestrictedData (credits, device limit,
// institution), Purchase, Playlist, Device. Errors are Parse errors {code, error}.
const cat = require('../catalogue');
const mailbox = require('../mailbox');

const M = { useMasterKey: true };
const Q = cls => new Parse.Query(cls);
const fail = (msg, code = Parse.Error.SCRIPT_FAILED) => { throw new Parse.Error(code, msg); };
const needUser = user => user || fail('notloggedin');
const date = d => (d ? { __type: 'Date', iso: d.toISOString() } : null);
const define = (name, fn) => Parse.Cloud.define(name, fn);

async function account(user) {
  const a = await Q('RestrictedData').equalTo('user', user).first(M);
  return a || new Parse.Object('RestrictedData', { user, credits: 0, deviceLimit: 3, enablePrinting: true }).save(null, M);
}
const memberExpired = a => !!a.get('institutionId') && !(a.get('memberAccountExpiryDate') > new Date());
const purchasesOf = user => Q('Purchase').equalTo('user', user).ascending('createdAt').limit(10000).find(M);
const playlistsOf = user => Q('Playlist').equalTo('user', user).ascending('createdAt').limit(1000).find(M);
const userByEmail = email => new Parse.Query(Parse.User).equalTo('email', String(email || '').toLowerCase()).first(M);

// library: one entry per owned (work variant, part), from the purchases; the first purchase wins
async function libraryOf(user) {
  const entries = new Map();
  for (const p of await purchasesOf(user)) for (const w of p.get('workVariants')) {
    const key = `${w.hk}-${p.get('partReference')}`;
    if (!entries.has(key) && cat.hasPart(w.hk, p.get('partReference'))) {
      entries.set(key, cat.libraryEntry(w.hk, p.get('partReference'), { type: p.get('type'), salesUnitReference: p.get('salesUnitReference') }));
    }
  }
  return entries;
}

async function record(user, unit, price, type) {
  const workVariants = unit.items.map(wv => ({ hk: wv.hk, version: wv.parts.find(p => p.part === unit.part).version }));
  return new Parse.Object('Purchase', { user, salesUnitReference: unit.hk, partReference: unit.part, price, type, workVariants }).save(null, M);
}
const purchaseJson = (p, user, credits) => ({
  objectId: p.id, salesUnitReference: p.get('salesUnitReference'), partReference: p.get('partReference'), price: p.get('price'),
  type: p.get('type'), workVariants: p.get('workVariants'), createdAt: p.createdAt.toISOString(), updatedAt: p.updatedAt.toISOString(),
  user: { objectId: user.id, username: user.get('username'), email: user.get('email'), restrictedData: { credits } },
});

async function moveData(from, to) {
  const purchases = (await purchasesOf(from)).map(p => p.set({ user: to, type: 'transfer' }));
  const playlists = (await playlistsOf(from)).map(l => l.set('user', to));
  await Parse.Object.saveAll([...purchases, ...playlists], M);
}

// account and app start
// devices: the user's other devices (the calling one is known by its X-Parse-Installation-Id, if sent)
define('getUserSettings', async ({ user, installationId }) => {
  const a = user ? await account(user) : null;
  const devices = user ? (await Q('Device').equalTo('user', user).ascending('createdAt').find(M)).filter(d => !installationId || d.get('installationId') !== installationId) : [];
  return { deviceLimit: a ? a.get('deviceLimit') : 3, allowDevMode: false, emailVerified: !!(user && user.get('emailVerified')),
    enablePrinting: a ? a.get('enablePrinting') : false, institutionId: (a && a.get('institutionId')) || null,
    memberAccountExpiryDate: date(a && a.get('memberAccountExpiryDate')),
    devices: devices.map(d => ({ deviceId: d.get('deviceId'), deviceModelName: d.get('deviceModelName'), deviceModel: d.get('deviceModel'),
      deviceName: d.get('deviceName'), lastLaunchedAt: date(d.get('lastLaunchedAt')) })) };
});
define('validateUser', async ({ user }) => {
  const expired = memberExpired(await account(needUser(user)));
  return { status: expired ? 1 : 0, text: expired ? 'membership expired' : 'ok', data: null }; // the app reads status as a number
});
define('splash', async ({ params }) => {
  const cfg = await Parse.Config.get(M);
  const v = s => String(s || '0').split('.').map(Number);
  const [app, min] = [v(params.appVersion), v(cfg.get('minimumAppVersion'))];
  const i = app.findIndex((x, k) => x !== (min[k] || 0));
  const older = i >= 0 ? app[i] < (min[i] || 0) : min.length > app.length && min.slice(app.length).some(x => x > 0);
  return { currentOSVersion: params.osVersion, platform: params.platform, latestAppVersion: cfg.get('latestAppVersion'),
    currentAppVersion: params.appVersion, requiresUpdate: older, storeUrl: cfg.get('storeUrl') };
});
define('registerDevice', async ({ user, params, installationId }) => {
  const d = (await Q('Device').equalTo('user', needUser(user)).equalTo('deviceId', params.deviceId).first(M)) || new Parse.Object('Device', { user });
  await d.save({ deviceId: params.deviceId, deviceModelName: params.deviceModelName, deviceModel: params.deviceModel,
    deviceName: params.deviceName, lastLaunchedAt: new Date(), installationId: installationId || params.deviceId }, M);
  return 'success';
});
define('logOutDevice', async ({ user, params }) => { // also ends that device's sessions
  const devices = await Q('Device').equalTo('user', needUser(user)).equalTo('deviceId', params.deviceId).find(M);
  const ids = [params.deviceId, ...devices.map(d => d.get('installationId'))];
  await Parse.Object.destroyAll([...devices, ...await Q(Parse.Session).equalTo('user', user).containedIn('installationId', ids).find(M)], M);
  return 'success';
});
define('signUpUser', async ({ params }) => {
  const email = String(params.email || '').toLowerCase();
  const u = await new Parse.User({ username: email, email, password: params.password, language: params.language }).save(null, M);
  return { objectId: u.id, username: email, email, createdAt: u.createdAt.toISOString() };
});
define('deleteUser', async ({ user, params }) => {
  if (needUser(user).id !== params.userId) fail('can only delete yourself', Parse.Error.OPERATION_FORBIDDEN);
  for (const cls of ['Purchase', 'Playlist', 'Device', 'RestrictedData', 'ScoreUserData', Parse.Session]) {
    await Parse.Object.destroyAll(await Q(cls).equalTo('user', user).limit(10000).find(M).catch(() => []), M);
  }
  await user.destroy(M);
  return 'success';
});
define('requestAccountPurchaseHistory', async ({ user }) => {
  const email = needUser(user).get('email') || fail('no e-mail address');
  const lines = (await purchasesOf(user)).map(p => `${p.createdAt.toISOString().slice(0, 10)}  ${p.get('salesUnitReference')}  ${p.get('price')} credits  (${p.get('type')})`);
  await mailbox.adapter.sendMail({ to: email, subject: 'Your purchase history', text: lines.join('\n') || 'No purchases yet.' });
  return 'success';
});

// data transfer between accounts
define('initiateUserDataTransfer', async ({ user, params }) => {
  const to = await userByEmail(params.receivingUserEmail);
  if (!to) fail('no account with this e-mail', Parse.Error.EMAIL_NOT_FOUND);
  if (to.id === needUser(user).id) fail('cannot transfer to the same account');
  if (params.skipConfirmation) await moveData(user, to);
  else await to.save({ dataTransferInitiatedFrom: user.get('email') }, M);
  return 'success';
});
define('acceptUserDataTransfer', async ({ user }) => {
  const from = await userByEmail(needUser(user).get('dataTransferInitiatedFrom'));
  if (!from) fail('no data transfer pending');
  await moveData(from, user);
  await user.save({ dataTransferInitiatedFrom: '' }, M);
  return 'success';
});
define('removeTransferredPurchase', async ({ user, params }) => {
  for (const p of await purchasesOf(needUser(user))) {
    if (p.get('type') !== 'transfer' || p.get('partReference') !== params.partReference) continue;
    const rest = p.get('workVariants').filter(w => w.hk !== params.workVariantHK);
    if (!rest.length) await p.destroy(M);
    else if (rest.length < p.get('workVariants').length) await p.save({ workVariants: rest }, M);
  }
  return 'success';
});

// credits and purchases
define('creditBalance', async ({ user }) => ({ credits: user ? (await account(user)).get('credits') : 0 }));
define('credits', () => cat.c.credits);
for (const name of ['processPurchase', 'processAmazonPurchase', 'stripePaymentIntent']) {
  define(name, () => fail('purchase cannot be verified: no store is reachable from this server'));
}
define('purchaseSalesUnit', async ({ user, params }) => {
  const unit = cat.units.get(params.hk);
  if (!unit || unit.part !== params.part) fail('sales unit not found', Parse.Error.OBJECT_NOT_FOUND);
  const a = await account(needUser(user)), owned = await libraryOf(user);
  if (unit.items.every(wv => owned.has(`${wv.hk}-${unit.part}`))) fail('alreadyowned', Parse.Error.DUPLICATE_VALUE);
  if (memberExpired(a)) fail('membershipexpired');
  const price = a.get('institutionId') ? 0 : unit.salesPrice;
  if (a.get('credits') < price) fail('notenoughcredits');
  await a.save({ credits: a.get('credits') - price }, M);
  return purchaseJson(await record(user, unit, price, 'standard'), user, a.get('credits'));
});
define('purchaseOnboardingSalesUnit', async ({ user, params }) => {
  const unit = cat.c.onboarding.includes(params.hk) && cat.units.get(params.hk);
  if (!unit || unit.part !== params.part) fail('not an onboarding score', Parse.Error.OBJECT_NOT_FOUND);
  const purchases = await purchasesOf(needUser(user)), owned = await libraryOf(user);
  if (purchases.some(p => p.get('type') === 'onboarding') || unit.items.every(wv => owned.has(`${wv.hk}-${unit.part}`))) fail('alreadyownonboardingscore');
  return purchaseJson(await record(user, unit, 0, 'onboarding'), user, (await account(user)).get('credits'));
});

// store
define('search', ({ params }) => cat.search(params));
define('carousels', () => cat.carousels());
define('searchCriteria', () => cat.searchCriteria());
define('getBanners', () => cat.banners());
define('getRelated', ({ params }) => cat.related(params));
define('getStoreItem', async ({ user, params }) => {
  const owned = user ? await libraryOf(user) : new Map();
  return cat.storeItem(params, owned) || fail('item not found', Parse.Error.OBJECT_NOT_FOUND);
});

// library and playlists
define('getLibraryMetadata', async ({ user, params }) => {
  const refs = params.salesUnitReferences || [];
  return [...(await libraryOf(needUser(user))).values()].filter(e => refs.includes(e.salesUnitReference));
});
define('getFullLibrary', async ({ user, params }) => {
  const all = [...(await libraryOf(needUser(user))).values()];
  const page = Number(params.page) || 0, pageSize = Number(params.pageSize) || 1000;
  return { results: all.slice(page * pageSize, (page + 1) * pageSize), page: { offset: page * pageSize, page, pageSize, total: all.length } };
});
define('getDownloadURLForWorkVariant', async ({ user, params }) => {
  if (!(await libraryOf(needUser(user))).has(`${params.workVariant}-${params.part}`)) fail('notpurchased', Parse.Error.OPERATION_FORBIDDEN);
  return { scoreURI: cat.scoreUrl(params.workVariant, params.part) };
});
const playlistJson = l => ({ objectId: l.id, title: l.get('title'), items: l.get('items') || '', createdAt: l.createdAt.toISOString(),
  updatedAt: l.updatedAt.toISOString(), user: { __type: 'Pointer', className: '_User', objectId: l.get('user').id } });
define('getPlaylists', async ({ user }) => (user ? (await playlistsOf(user)).map(playlistJson) : []));
define('updatePlaylists', async ({ user, params }) => {
  const old = await playlistsOf(needUser(user));
  const keep = (params.playlists || []).map(p => (old.find(o => o.id === p.objectId) || new Parse.Object('Playlist', { user })).set({ title: p.title, items: p.items || '' }));
  await Parse.Object.destroyAll(old.filter(o => !keep.includes(o)), M);
  await Parse.Object.saveAll(keep, M);
  return (await playlistsOf(user)).map(playlistJson);
});
