// Stub server: the sample catalogue (data/catalogue.json) shaped into the JSON the app's model
// classes read (api/model/store, sales_units, library, search, parse/store). Read-only, in memory.
const fs = require('fs');
const path = require('path');
const { base } = require('./config');

const c = JSON.parse(fs.readFileSync(path.join(__dirname, 'data', 'catalogue.json'), 'utf8').replaceAll('{base}', base));
const index = (list, key = 'id') => new Map(list.map(x => [x[key], x]));
const periods = index(c.periods), composers = index(c.composers), instrumentations = index(c.instrumentations);
const difficulties = index(c.difficulties), authors = index(c.authors), tags = index(c.tags);
const parts = index(c.parts, 'reference'), wvs = index(c.workVariants, 'hk'), bundles = index(c.bundles, 'hk');

const composer = id => { const x = composers.get(id); return { ...x, periods: x.periods.map(p => periods.get(p)) }; };
const author = id => authors.get(id);
const fingering = id => { const a = authors.get(id); return { id: a.id, hk: a.hk, givenName: a.givenName, surname: a.surname }; };
const partJson = ref => ({ ...parts.get(ref), hk: ref });
const wvPart = (wv, ref) => wv.parts.find(p => p.part === ref) || wv.parts[0];
const scoreUrl = (hk, part) => `${base}/scores/${hk}-${part}.tar.gz`;

function latestVersion(wv, ref) {
  const p = wvPart(wv, ref), cover = `${base}/img/cover.png`;
  return { id: wv.id * 10 + wv.parts.indexOf(p), version: p.version, revisionDev: p.revision, revision: p.revision, part: p.part,
    indexURI: scoreUrl(wv.hk, p.part), fingeringAuthorsURI: `${base}/s3/fingering/${wv.hk}/${p.part}/v${p.version}/r${p.revision}`,
    coverImageSmallURI: cover, coverImageMediumURI: cover, coverImageLargeURI: cover, upgradeDescription: '' };
}

// HenleWorkVariant (also read as ParseWorkVariant by getStoreItem)
function wvJson(wv, ref) {
  const b = bundles.get(wv.bundle);
  return { id: wv.id, hk: wv.hk, title: wv.title, shortTitle: wv.shortTitle, sortTitle: wv.sortTitle, opus: wv.opus, key: wv.key,
    gradeABRSM: wv.gradeABRSM, searchMetadata: `${wv.title} ${wv.opus}`, bundleTitle: b ? b.title : '', bundleSortTitle: b ? b.sortTitle : '',
    bundlePosition: wv.bundlePosition, parentBundleParentPosition: 0, bundleParentBundlePosition: 0,
    composer: composer(wv.composer), instrumentation: instrumentations.get(wv.instrumentation), difficulty: difficulties.get(wv.difficulty),
    authors: wv.authors.map(author), latestVersion: latestVersion(wv, ref) };
}
const bundleWvs = b => b.workVariants.map(hk => wvs.get(hk));
const bundleJson = b => ({ id: b.id, hk: b.hk, title: b.title, shortTitle: b.shortTitle, sortTitle: b.sortTitle, opus: b.opus,
  workvariants: bundleWvs(b).map(wv => wvJson(wv)), bundles: [] });

// Sales units: one per (work variant, part) and one per (bundle, part); the hk is the purchase's salesUnitReference.
const units = new Map();
for (const wv of c.workVariants) for (const p of wv.parts) {
  const hk = wv.bundle ? `su:${wv.bundle}_${wv.hk}:${p.part}` : `su:${wv.hk}:${p.part}`;
  units.set(hk, { hk, id: wv.id * 10 + wv.parts.indexOf(p), part: p.part, price: p.price, salesPrice: p.salesPrice, wv, items: [wv] });
}
for (const b of c.bundles) for (const [ref, pr] of Object.entries(b.prices)) {
  const hk = `su:${b.hk}:${ref}`;
  units.set(hk, { hk, id: b.id * 10 + Object.keys(b.prices).indexOf(ref), part: ref, price: pr.price, salesPrice: pr.salesPrice, bundle: b,
    items: bundleWvs(b).filter(wv => wv.parts.some(p => p.part === ref)) });
}
const unitOf = (item, ref) => [...units.values()].find(u => (u.wv || u.bundle) === item && u.part === ref);

// SalesUnit of the HenleApi routes; owned = Map partRef -> [work variant hks] the user has (bundle price goes down by them)
function salesUnitJson(u, owned = {}) {
  const ownedValue = u.items.filter(wv => (owned[u.part] || []).includes(wv.hk)).reduce((s, wv) => s + wvPart(wv, u.part).salesPrice, 0);
  const list = u.items.map(wv => wvJson(wv, u.part));
  return { id: u.id, hk: u.hk, fullPrice: u.price, displayPrice: u.bundle ? Math.max(0, u.salesPrice - ownedValue) : u.salesPrice,
    normalDisplayPrice: u.price, part: partJson(u.part), workVariantsForMetadata: list, workVariants: list,
    fingerings: [...new Set(u.items.flatMap(wv => wvPart(wv, u.part).fingerings))].map(fingering) };
}
const wvSalesUnits = hk => wvs.has(hk) ? wvs.get(hk).parts.map(p => salesUnitJson(unitOf(wvs.get(hk), p.part))) : null;
const bundleSalesUnits = (hk, owned) => bundles.has(hk) ? Object.keys(bundles.get(hk).prices).map(ref => salesUnitJson(unitOf(bundles.get(hk), ref), owned)) : null;
const onboardingIndex = () => {
  const list = c.onboarding.map(hk => units.get(hk));
  return { salesUnits: list.map(u => ({ ...salesUnitJson(u), displayPrice: 0 })), workVariants: list.map(u => wvJson(u.wv, u.part)) };
};
const fingeringAuthors = (hk, ref) => wvs.has(hk) ? wvPart(wvs.get(hk), ref).fingerings.map(fingering) : [];

// getStoreItem: per part the price and purchase state; owned = Set of "<hk>-<part>"
function storeItem({ bundle, workvariant }, owned) {
  const has = (wvList, ref) => wvList.length > 0 && wvList.every(wv => owned.has(`${wv.hk}-${ref}`));
  const condensed = (wv, ref) => ({ id: wv.id, hk: wv.hk, latestVersion: latestVersion(wv, ref), fingeringAuthors: wvPart(wv, ref).fingerings.map(fingering) });
  const unitJson = (u, parent) => ({ id: u.id, hk: u.hk, part: partJson(u.part), purchased: has(u.wv ? [u.wv] : u.items, u.part),
    workVariants: (u.wv ? [u.wv, ...(parent ? parent.items.filter(x => x !== u.wv) : [])] : u.items).map(wv => condensed(wv, u.part)),
    price: u.price, salesPrice: u.salesPrice, parentPurchased: parent ? has(parent.items, u.part) : false,
    parentPrice: parent ? parent.price : 0, parentSalesPrice: parent ? parent.salesPrice : 0, parentBundleHk: parent ? `bundle:${parent.bundle.hk}` : null });
  if (bundle) {
    const b = bundles.get(bundle);
    if (!b) return null;
    const list = Object.keys(b.prices).map(ref => unitOf(b, ref));
    return { fingeringsAuthorsGroupByParts: list.map(u => ({ ...unitJson(u), parentPurchased: has(u.items, u.part), parentPrice: u.price, parentSalesPrice: u.salesPrice })),
      bundle: bundleJson(b), authors: [...new Set(bundleWvs(b).flatMap(wv => wv.authors))].map(author), workVariant: null };
  }
  const wv = wvs.get(workvariant);
  if (!wv) return null;
  const b = bundles.get(wv.bundle);
  return { fingeringsAuthorsGroupByParts: wv.parts.map(p => unitJson(unitOf(wv, p.part), b && b.prices[p.part] ? unitOf(b, p.part) : null)),
    workVariant: wvJson(wv), authors: wv.authors.map(author), bundle: null };
}

function related({ bundle, workvariant }) {
  const item = bundle ? bundles.get(bundle) : wvs.get(workvariant);
  if (!item) return { carousel: null };
  const who = bundle ? bundleWvs(item)[0].composer : item.composer;
  const others = c.workVariants.filter(wv => wv.composer === who && wv !== item && !(bundle && item.workVariants.includes(wv.hk)));
  const otherBundles = c.bundles.filter(b => b !== item && bundleWvs(b).some(wv => wv.composer === who));
  if (!others.length && !otherBundles.length) return { carousel: null };
  return { carousel: { id: 100 + item.id, title: `More by ${composers.get(who).surname}`, bundles: otherBundles.map(bundleJson),
    workvariants: others.map(wv => wvJson(wv)), authors: [] } };
}

// search: ids are comma lists, t free text (every word must match), bo/bn and wo/wn page the two lists
function search(q) {
  const ids = k => (q[k] ? String(q[k]).split(',').filter(Boolean).map(Number) : null);
  const [cs, ps, is, ds, as, gs] = ['c', 'p', 'i', 'd', 'a', 'g'].map(ids);
  const words = String(q.t || '').toLowerCase().split(/\s+/).filter(Boolean);
  const text = wv => { const k = composers.get(wv.composer), b = bundles.get(wv.bundle);
    return [wv.title, wv.shortTitle, wv.opus, wv.key, k.surname, k.givenName, instrumentations.get(wv.instrumentation).name, b && b.title].join(' ').toLowerCase(); };
  const match = (wv, hks) => (!cs || cs.includes(wv.composer)) && (!ps || composers.get(wv.composer).periods.some(p => ps.includes(p)))
    && (!is || is.includes(wv.instrumentation)) && (!ds || ds.includes(wv.difficulty))
    && (!as || [...wv.authors, ...wv.parts.flatMap(p => p.fingerings)].some(a => as.includes(a)))
    && (!gs || gs.some(g => tags.has(g) && hks.some(hk => [...tags.get(g).workVariants, ...tags.get(g).bundles].includes(hk))))
    && words.every(w => text(wv).includes(w));
  const foundWvs = c.workVariants.filter(wv => match(wv, [wv.hk, wv.bundle]));
  const foundBundles = c.bundles.filter(b => bundleWvs(b).some(wv => match(wv, [b.hk, wv.hk])));
  const page = (list, off, max) => { const o = Number(off) || 0, n = max ? Number(max) : list.length; return [list.slice(o, o + n), o + n < list.length]; };
  const [bl, moreBundles] = page(foundBundles, q.bo, q.bn), [wl, moreWorkVariants] = page(foundWvs, q.wo, q.wn);
  return { bundles: bl.map(bundleJson), workVariants: wl.map(wv => wvJson(wv)), moreBundles, moreWorkVariants,
    bundlesCount: foundBundles.length, workVariantsCount: foundWvs.length };
}

const carousels = () => c.carousels.map(k => ({ id: k.id, title: k.title, bundles: k.bundles.map(hk => bundleJson(bundles.get(hk))),
  workvariants: k.workvariants.map(hk => wvJson(wvs.get(hk))), authors: k.authors.map(author) }));
const tagJson = id => { const t = tags.get(id); return { id, title: t.title, bundles: t.bundles.map(hk => bundleJson(bundles.get(hk))), workVariants: t.workVariants.map(hk => wvJson(wvs.get(hk))) }; };
const banners = () => c.banners.map(b => ({ ...b, composers: b.composers.map(composer), musicalPeriods: b.musicalPeriods.map(p => periods.get(p)),
  instrumentations: b.instrumentations.map(i => instrumentations.get(i)), tags: b.tags.map(tagJson) }));
const searchCriteria = () => ({ composers: c.composers.map(k => composer(k.id)), periods: c.periods, instrumentations: c.instrumentations,
  difficulties: c.difficulties, authors: [c.authors] });

// LibraryWorkVariantResponse for one owned (work variant, part)
function libraryEntry(hk, ref, purchase) {
  const wv = wvs.get(hk), p = wvPart(wv, ref), b = bundles.get(wv.bundle), d = difficulties.get(wv.difficulty);
  return { id: wv.id, hk, opus: wv.opus, title: wv.title, sortTitle: wv.sortTitle, shortTitle: wv.shortTitle, key: wv.key, gradeABRSM: wv.gradeABRSM,
    bundleTitle: b ? b.title : '', bundleSortTitle: b ? b.sortTitle : '', bundlePosition: wv.bundlePosition, difficulty: d.title, difficultyLevel: d.level,
    headerMainTitle: wv.title, headerSubtitleToMainTitle: wv.key, headerExpandedOpus: wv.opus, headerTitle: '', headerSubtitle: '', headerDedication: '',
    headerDedicationToMainTitle: '', headerDates: '', version: p.version, revision: p.revision,
    sortMetadata: { parentParentBundleSortTitle: '', parentParentBundlePosition: 0, parentBundleSortTitle: b ? b.sortTitle : '', parentBundlePosition: 0,
      bundleSortTitle: b ? b.sortTitle : wv.sortTitle, bundlePosition: wv.bundlePosition },
    'fingering-authors': p.fingerings.map(fingering), authors: wv.authors.map(author), part: partJson(ref), composer: composer(wv.composer),
    instrumentation: instrumentations.get(wv.instrumentation), purchaseType: purchase.type, upgradeDescription: '', salesUnitReference: purchase.salesUnitReference };
}

module.exports = { c, wvs, bundles, units, wvJson, wvSalesUnits, bundleSalesUnits, onboardingIndex, fingeringAuthors, storeItem, related,
  search, carousels, banners, searchCriteria, libraryEntry, scoreUrl, hasPart: (hk, ref) => wvs.has(hk) && wvs.get(hk).parts.some(p => p.part === ref) };
