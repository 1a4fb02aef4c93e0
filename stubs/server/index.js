// Stub server: small working replacement of the app's backend. parse-server (PostgreSQL) at /parse
// with the app's cloud functions (cloud/main.js), plus plain routes for HenleApi, S3Api, score
// archives, the about bundle, images and a test route to read the mails. Routes: README.md.
const express = require('express');
const fs = require('fs');
const path = require('path');
const { spawn } = require('child_process');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');
const { port, base, appId, masterKey, databaseURI } = require('./config');
const mailbox = require('./mailbox');
const cat = require('./catalogue');

process.chdir(__dirname); // the files adapter writes under ./files
const data = path.join(__dirname, 'data');

async function main() {
  const parse = new ParseServer({
    appId, masterKey, databaseURI, appName: 'Stub', cloud: path.join(__dirname, 'cloud', 'main.js'),
    serverURL: `http://127.0.0.1:${port}/parse`, publicServerURL: `${base}/parse`, logsFolder: path.join(__dirname, 'logs'),
    allowClientClassCreation: true, enforcePrivateUsers: false, enableAnonymousUsers: true,
    fileUpload: { enableForPublic: true, enableForAnonymousUser: true, enableForAuthenticatedUser: true },
    filesAdapter: new FSFilesAdapter(), emailAdapter: mailbox.adapter,
    verifyUserEmails: true, passwordPolicy: { resetPasswordSuccessOnInvalidEmail: false },
  });
  await parse.start();
  const app = express();
  // the app reads 205 (EMAIL_NOT_FOUND) for an unknown e-mail on password reset, as older Parse servers answered
  app.use('/parse/requestPasswordReset', (req, res, next) => {
    const send = res.json.bind(res);
    res.json = body => send(body && body.code === 101 ? { ...body, code: 205 } : body);
    next();
  });
  app.use('/parse', parse.app);

  const json = (res, value) => (value ? res.json(value) : res.status(404).json({ error: 'not found' }));
  // HenleApi
  app.get('/api/salesunits/workvariant/:hk', (req, res) => json(res, cat.wvSalesUnits(req.params.hk)));
  const parseOwned = s => { for (const f of [x => x, decodeURIComponent]) try { return JSON.parse(f(s)); } catch (e) { /* next form */ } return {}; };
  app.get('/api/salesunits/bundle/:hk', (req, res) => json(res, cat.bundleSalesUnits(req.params.hk, parseOwned(req.query.purchased || '{}'))));
  app.get('/api/workvariant/:hk', (req, res) => json(res, cat.wvs.has(req.params.hk) && cat.wvJson(cat.wvs.get(req.params.hk))));
  app.get('/api/onboarding/index', (req, res) => json(res, cat.onboardingIndex()));
  // S3Api
  app.get('/s3/fingering/:hk/:part/:version/:file', (req, res) => json(res, { 'fingering-authors': cat.fingeringAuthors(req.params.hk, req.params.part) }));
  app.get('/s3/about/versions.json', (req, res) => json(res, { 'dev-version': cat.c.aboutVersion, 'live-version': cat.c.aboutVersion }));
  // downloads: tar.gz built on the fly; a work-variant part without its own sample score gets data/scores/default
  const tar = (res, dir, name, transform) => {
    res.type('application/gzip');
    const args = ['--sort=name', '--owner=0', '--group=0', '--numeric-owner', ...(transform ? [`--transform=s,^${transform},${name},`] : []), '-czf', '-', '-C', dir, transform || name];
    spawn('tar', args, { stdio: ['ignore', 'pipe', 'inherit'] }).stdout.pipe(res);
  };
  app.get('/scores/:file', (req, res) => {
    const m = /^(\w+)-(\w+)\.tar\.gz$/.exec(req.params.file);
    if (!m || !cat.hasPart(m[1], m[2])) return json(res, null);
    const name = `${m[1]}-${m[2]}`, dir = path.join(data, 'scores');
    tar(res, dir, name, fs.existsSync(path.join(dir, name)) ? null : 'default');
  });
  app.get('/about/:file', (req, res, next) => (/^about-\d+\.tar\.gz$/.test(req.params.file) ? tar(res, data, 'about') : next()));
  app.use('/about', express.static(path.join(data, 'about')));
  app.use('/img', express.static(path.join(data, 'img')));
  // test helper: the mails the server "sent"
  app.get('/test/mails', (req, res) => res.json(mailbox.mails.filter(m => !req.query.to || m.to === req.query.to)));
  app.delete('/test/mails', (req, res) => { mailbox.mails.length = 0; res.json({}); });

  const server = app.listen(port, '127.0.0.1', () => console.log(`stub server on ${base} (parse at /parse)`));
  process.on('SIGTERM', () => { server.close(); parse.handleShutdown().finally(() => process.exit(0)); });
}

main().catch(e => { console.error(e); process.exit(1); });
